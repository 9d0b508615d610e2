package com.caldedor.basemodel.bean

/**
 * @ClassName:      SignTask
 */
data class SignTask(
    val date: String,
    var is_sign: Boolean,
    var is_day: Boolean,
    val points: Int
)
