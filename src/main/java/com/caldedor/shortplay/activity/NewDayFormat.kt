/*
 * Function object that builds a fresh yyyy-MM-dd SimpleDateFormat on every call.
 */
package com.caldedor.shortplay.activity

import java.text.SimpleDateFormat

internal object NewDayFormat: () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
}
