/*
 * Immutable value record; amount is a Float, while balance, ids and the numeric time fields are
 * whole Ints.
 */
package com.caldedor.basemodel.bean

data class Record(
    val amount: Float,
    val balance: Int,
    val create_time: Int,
    val created_at: String,
    val date: Int,
    val destination: String,
    val id: Int,
    val source: String,
    val type: String,
    val updated_at: String,
    val user_id: Int
)
