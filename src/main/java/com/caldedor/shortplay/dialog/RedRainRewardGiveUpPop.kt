/*
 * Full-screen confirmation popup for leaving a red-rain reward: the cancel button reports giveUp
 * and the receive button reports continueReward to the supplied listener, and either button then
 * closes the popup.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View

import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

class RedRainRewardGiveUpPop(
    context: Context, val rewardPop: RedRainReward
) :
    FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_red_rain_reward_give_up
    override fun onCreate() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            rewardPop.giveUp()
            dismiss()
        }
        findViewById<View>(R.id.tv_receive).setOnClickListener {
            rewardPop.continueReward()
            dismiss()
        }
    }

    /**
     * The caller implements this to learn which button was chosen.
     */
    interface RedRainReward {
        fun giveUp()
        fun continueReward()
    }
}
