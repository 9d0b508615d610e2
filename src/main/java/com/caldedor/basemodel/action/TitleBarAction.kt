package com.caldedor.basemodel.action

import android.view.ViewGroup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Title bar of a screen: finds it in the content view and takes its clicks. The left button does
 * nothing by default; a screen overrides onLeftClick (BaseActivity goes back).
 */
interface TitleBarAction : OnTitleBarListener {

    fun getTitleBar(): TitleBar?

    override fun onLeftClick(titleBar: TitleBar) {}

    /**
     * The first TitleBar in the view tree under group, depth first; null if there is none.
     */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        if (group == null) return null
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) return view
            if (view is ViewGroup) obtainTitleBar(view)?.let { return it }
        }
        return null
    }
}
