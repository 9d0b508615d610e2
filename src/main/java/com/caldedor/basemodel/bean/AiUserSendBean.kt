/*
 * Plain class, compared by identity, where only content is mutable; profit and ai_id default to
 * zero, and content and create_date default to null.
 */
package com.caldedor.basemodel.bean

class AiUserSendBean(
    val question: String,
    val task_id: String,
    val is_unlock: Boolean,
    val profit: Int = 0,
    val ai_id: Int = 0,
    var content: String? = null,
    val create_date: String? = null
)
