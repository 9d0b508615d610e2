package com.caldedor.basemodel.bean

/**
 * @ClassName:      SignUserBean
 */
data class SignUserBean(
    val num: String,
    val user: String,
    val user_id: String,
    val userline: String,
    var linetime: Int
)
