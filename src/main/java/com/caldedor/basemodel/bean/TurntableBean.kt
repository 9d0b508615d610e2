package com.caldedor.basemodel.bean

/**
 * @ClassName:      TurntableBean
 */
data class TurntableBean(
    val amount: Int,
    val num: Int
)
