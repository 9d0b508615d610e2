package com.caldedor.basemodel.bean

/**
 * @ClassName:      SignBean
 */
data class SignBean(
    val user_id: String,
    val avatar: String,
    val nickname: String,
    val num: Int,
    val user: Int,
    var is_like:Int,
    var like_num:Int
)
