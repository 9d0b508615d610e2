package com.caldedor.basemodel.bean

/**
 * Result of opening a box; points is what the box gave.
 */
data class OpenBoxBean(
    val points: Int
)
