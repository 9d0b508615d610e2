package com.caldedor.basemodel.bean

/**
 * @ClassName:      RedGroupRecordBean
 */
data class RedGroupRecordBean(
    val list: List<RedGroupRecord>,
    val num: String,
    val points: Int
)
