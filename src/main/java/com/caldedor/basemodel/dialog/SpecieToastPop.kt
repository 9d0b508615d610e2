/*
 * Shows tips full screen with a ScaleTextView scaling animation and closes itself 1500 ms after
 * creation.
 */
package com.caldedor.basemodel.dialog

import android.content.Context
import com.caldedor.basemodel.R
import com.caldedor.basemodel.util.UIHandler
import com.hanks.htextview.scale.ScaleTextView
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 全屏动画提示，1.5 秒后自动关闭
 */
class SpecieToastPop(context: Context, val tips: String) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.toast_experience
    }


    override fun onCreate() {
        super.onCreate()
        val tvExperience = findViewById<ScaleTextView>(R.id.tv_experience)
        // Posting to the view defers the animation until the popup view is attached.
        tvExperience.post {
            tvExperience.animateText(tips) // 开始动画
        }
        // The close timer starts at creation, not when the animation ends.
        UIHandler.get().postDelayed({
            dismiss()
        }, 1500)
    }
}
