/*
 * Data class holding a Float amount together with its created_at value kept as a string.
 */
package com.caldedor.basemodel.bean

data class IncomeRecord(
    val amount: Float,
    val created_at: String
)
