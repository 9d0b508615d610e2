package com.caldedor.basemodel.bean

/**
 * Update check: isUpdate tells whether a newer version exists; force 2 means the update is forced.
 */
data class CheckUpdateBean(
    val isUpdate: Boolean,
    val name: String?,
    val url: String?,
    val apk_md5: String?,
    val desc: String?,
    val force: Int
)
