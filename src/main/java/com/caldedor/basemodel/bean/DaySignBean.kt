/*
 * Data class whose generated equals, hashCode and copy cover all ten fields; only
 * experience_points_add and user_wallet may be null.
 */
package com.caldedor.basemodel.bean

data class DaySignBean(
    val create_time: Int,
    val experience_level: Int,
    val experience_points: Int,
    val experience_points_add: Float?,
    val experience_type: Int,
    val id: Int,
    val update_time: Int,
    val user_id: Int,
    val user_wallet: UserWallet?,
    val view_time: Int
)
