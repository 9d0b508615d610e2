/*
 * Immutable value pairing a creation time string with a description string.
 */
package com.caldedor.basemodel.bean

data class PrizeRecordBean(
    val create_time: String,
    val desc: String
)
