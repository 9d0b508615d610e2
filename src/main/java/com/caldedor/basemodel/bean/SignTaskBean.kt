package com.caldedor.basemodel.bean

/**
 * @ClassName:      SignTaskBean
 */
data class SignTaskBean(
    val list: List<SignTask>,
    val num: Int
)
