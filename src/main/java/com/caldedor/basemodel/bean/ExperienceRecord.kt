/*
 * Data class of three non-null strings; experience_points_add is kept as text rather than a
 * number.
 */
package com.caldedor.basemodel.bean

data class ExperienceRecord(
    val desc: String,
    val time: String,
    val experience_points_add: String
)
