/*
 * Full-screen popup that shows the specie value passed in by its creator in tv_specie and closes
 * itself when the receive button is tapped.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

class ReceiveBoxRewardPop(context: Context, val specie: Int) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_receive_box_reward
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_receive).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_specie).text = specie.toString()
    }
}
