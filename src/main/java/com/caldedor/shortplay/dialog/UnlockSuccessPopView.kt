/*
 * Full-screen popup that announces a successful unlock by animating the given value into
 * tv_species, then closes itself after two seconds.
 */
package com.caldedor.shortplay.dialog

import android.content.Context

import com.caldedor.basemodel.util.UIHandler
import com.caldedor.shortplay.R
import com.hanks.htextview.scale.ScaleTextView
import com.lxj.xpopup.impl.FullScreenPopupView

class UnlockSuccessPopView(context: Context, val value: String?) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_unlock_success
    }

    override fun onCreate() {
        super.onCreate()

        val textView = findViewById<ScaleTextView>(R.id.tv_species)
        // Posting queues the animation on the view's message queue so it starts after the popup's
        // views are attached.
        textView.post {
            textView.animateText(value)
        }

        UIHandler.get().postDelayed({
            // The popup may already have been closed during the two seconds, so it is checked
            // before dismissing.
            if (!isDismiss) {
                dismiss()
            }
        }, 2000)
    }
}
