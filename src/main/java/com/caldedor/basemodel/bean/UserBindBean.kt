package com.caldedor.basemodel.bean

/**
 * @ClassName:      UserBindBean
 */
data class UserBindBean(
    val card: Boolean,
    val offiaccount: Boolean,
    val phone: Boolean
)
