package com.caldedor.basemodel.bean

/**
 * Holds a single integer field; the code gives no meaning to its values.
 */
data class MainSign(
    val statis: Int
)
