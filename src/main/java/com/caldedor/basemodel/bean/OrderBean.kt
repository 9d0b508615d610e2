package com.caldedor.basemodel.bean

/**
 * One order of the order list.
 */
data class OrderBean(
    val id: Int,
    val order_no: String?,
    val amount: Int,
    val status: Int,
    val created_at: String?
)
