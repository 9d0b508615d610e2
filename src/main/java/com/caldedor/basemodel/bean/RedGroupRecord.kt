/*
 * Immutable value holding an avatar, a name, a count and an is_max flag.
 */
package com.caldedor.basemodel.bean

data class RedGroupRecord(
    val avatar: String,
    val is_max: Boolean,
    val name: String,
    val num: Int
)
