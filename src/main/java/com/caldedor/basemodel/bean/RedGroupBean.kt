/*
 * Data holder where every field has a default, so it can be built with no arguments and filled in
 * later through its var fields.
 */
package com.caldedor.basemodel.bean

import java.io.Serializable

/**
 * Serializable lets instances be written with Java serialization.
 */
data class RedGroupBean(
    var avatar: String? = null,
    var task_id: String? = null,
    var content: String? = null,
    var create_date: String? = null,
    val date: Int = 0,
    var id: Int = 0,
    val user_id: Int = 0,
    val ai_id: Int = 0,
    var receive: Int = 0,
    var is_unlock: Boolean = false,
    val nickname: String? = null,
    val cover: String? = null,
    val status: Int = 0,
    val title: String? = null,
    val content_desc: String? = null,
    var type: Int = 0,
    val url: String? = null,
    var scanUrl: String? = null,
    var question: String? = null
) : Serializable
