/*
 * Holds a numeric id and a type string, compared by value as a data class.
 */
package com.caldedor.basemodel.base

data class DramaTab(val id: Int, val type: String)
