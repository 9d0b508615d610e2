/*
 * Data class of two non-null strings, avatar and nickname, compared by value.
 */
package com.caldedor.basemodel.bean

data class LikeUserBean(
    val avatar: String,
    val nickname: String
)
