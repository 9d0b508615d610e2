package com.caldedor.basemodel.bean

/**
 * The signed-in user as cached by UserManage. new_type 100 marks a new user; it is set to 0 once
 * the newcomer reward was withdrawn.
 */
class Userinfo(
    val id: Int,
    val nickname: String?,
    val avatar: String?,
    val points: Int,
    var new_type: Int
)
