package com.caldedor.basemodel.bean

/**
 * Sign-in state of today (sign_is): statis 0 means the user has not signed in yet today.
 */
data class MainSign(
    val statis: Int
)
