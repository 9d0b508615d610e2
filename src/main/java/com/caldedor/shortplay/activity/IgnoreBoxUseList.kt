/*
 * A callback that accepts a BoxUseBean list and does nothing.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.bean.BoxUseBean

internal object IgnoreBoxUseList : (List<BoxUseBean>) -> Unit {
    override fun invoke(list: List<BoxUseBean>) {
    }
}
