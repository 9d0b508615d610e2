package com.caldedor.basemodel.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldedor.basemodel.R

/**
 * View 拓展
 */

/**
 * 隐藏 View
 * @param gone 默认 View.GONE,否则 View.INVISIBLE
 */
fun View.hide(gone: Boolean = true) {
    // GONE frees layout space, while INVISIBLE keeps the view's space reserved.
    visibility = if (gone) View.GONE else View.INVISIBLE
}

/**
 * 显示 View
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 加载一个空状态视图
 */
fun ViewGroup.emptyDataView(): View =
    LayoutInflater.from(context).inflate(R.layout.empty_view, this, false)
