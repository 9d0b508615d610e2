package com.caldedor.basemodel.bean

/**
 * Sign-in answer: the token and the signed-in user, both cached by UserManage.
 */
data class WxLogin(
    val token: String?,
    val userinfo: Userinfo?
)
