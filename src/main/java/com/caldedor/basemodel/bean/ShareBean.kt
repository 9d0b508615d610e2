package com.caldedor.basemodel.bean

/**
 * Web page to share to WeChat: link, title, description and thumbnail image url.
 */
data class ShareBean(
    val url: String?,
    val title: String?,
    val desc: String?,
    val image: String?
)
