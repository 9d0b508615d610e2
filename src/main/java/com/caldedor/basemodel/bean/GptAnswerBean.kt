/*
 * Data class pairing an integer status with a RedGroupBean answer that may be null.
 */
package com.caldedor.basemodel.bean

data class GptAnswerBean(
    val status: Int,
    val answer: RedGroupBean?
)
