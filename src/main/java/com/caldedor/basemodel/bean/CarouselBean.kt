package com.caldedor.basemodel.bean

/**
 * One line of the withdrawal carousel: who withdrew how much (price in cents).
 */
data class CarouselBean(
    val avatar: String?,
    val nickname: String?,
    val price: Int
)
