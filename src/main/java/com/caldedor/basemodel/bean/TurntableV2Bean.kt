package com.caldedor.basemodel.bean

/**
 * @ClassName:      TurntableV2Bean
 */
data class TurntableV2Bean(
    val type: String,
    var isSel: Boolean,
    val desc: String,
    val id: Int,
    val num: Int,
    val url: String,
    val weburl: String
)
