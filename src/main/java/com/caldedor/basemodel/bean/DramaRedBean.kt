/*
 * Plain holder of three immutable integers; equality is by reference, not by value.
 */
package com.caldedor.basemodel.bean

class DramaRedBean(
    val num: Int,
    val species: Int,
    val points: Int
)
