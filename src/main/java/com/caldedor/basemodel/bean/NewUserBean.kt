/*
 * Immutable value pairing an integer new_type code with a points count.
 */
package com.caldedor.basemodel.bean

data class NewUserBean(
    val new_type: Int,
    val points: Int
)
