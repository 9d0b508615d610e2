/*
 * Bottom sheet that shows the static turntable rules layout; its only behaviour is that tapping
 * tv_kown dismisses it.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View

import com.caldedor.shortplay.R
import com.lxj.xpopup.core.BottomPopupView

class TurntableRulePopView(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.turntable_rule
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_kown).setOnClickListener {
            dismiss()
        }
    }
}
