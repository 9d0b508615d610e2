/*
 * Plain holder of level, flag and amount values where only index is mutable; as a non-data class,
 * instances compare by identity, not by field values.
 */
package com.caldedor.basemodel.bean

class BoxUseBean(
    val level: Int,
    val level_need: Int,
    val type: Int,
    val is_unlock: Boolean,
    val is_receive: Boolean,
    val is_examine: Boolean,
    val withdrawal_amount: Float,
    val points: Float,
    val points_diff: Float,
    val balance: Float,
    var index: Int
)
