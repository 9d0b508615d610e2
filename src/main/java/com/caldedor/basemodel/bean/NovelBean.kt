/*
 * Immutable value holding a title string and its content string.
 */
package com.caldedor.basemodel.bean

data class NovelBean(
    val title: String,
    val content: String
)
