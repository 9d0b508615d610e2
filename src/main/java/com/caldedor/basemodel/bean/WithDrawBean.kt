package com.caldedor.basemodel.bean

/**
 * Answer of a withdrawal: the amount paid out (cents) and the balance left.
 */
data class WithDrawBean(
    val amount: Int,
    val balance: Int
)
