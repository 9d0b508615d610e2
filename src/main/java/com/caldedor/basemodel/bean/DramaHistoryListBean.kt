package com.caldedor.basemodel.bean

/**
 * One drama of the watch history or the collection; source_type 30 marks a collected drama.
 */
data class DramaHistoryListBean(
    val episode_id: Int,
    val episode_index: Int,
    val episode_total: Int,
    val status: Int,
    val title: String?,
    val cover_image: String?,
    val desc: String?,
    val script_name: String?,
    val script_author: String?,
    var source_type: Int,
    val is_unlock: Int
)
