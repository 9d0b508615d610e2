/*
 * Data class of nine values where only web_url may be null; date, hour and create_date are held as
 * strings.
 */
package com.caldedor.basemodel.bean

data class DrawRaffleBean(
    val amount: Int,
    val create_date: String,
    val date: String,
    val hour: String,
    val id: Int,
    val points: Int,
    val type: String,
    val web_url: String?,
    val user_id: Int
)
