package com.caldedor.basemodel.bean

/**
 * A page of a list: the items, the page number and the total count.
 */
data class BaseListBean<T>(
    val list: List<T>?,
    val page: Int,
    val total: Int
)
