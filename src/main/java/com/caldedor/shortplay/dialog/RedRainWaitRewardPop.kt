/*
 * Full-screen popup that counts down the wait before the next red rain, using the timestamp stored
 * under RedRainRewardPop. A main-looper handler recomputes the remaining time once a second and
 * closes the popup when the time runs out. Watching a rewarded ad clears the timestamp and closes
 * the popup early, and dismiss cancels the pending ticks.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

class RedRainWaitRewardPop(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_red_rain_wait_reward
    private val popHandle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val lastTime = SPUtils.getInstance().getLong("RedRainRewardPop")
            // Elapsed seconds become the remaining seconds of a 1200-second wait: a timestamp
            // stored five minutes ago gives 300 elapsed, which leaves 900 and is shown as 15:0.
            var time = (System.currentTimeMillis() - lastTime) / 1000
            //20min
            if (time > 0) time = 20 * 60 - time
            // Once the wait is over it ends as a watched ad does: the rain may start again.
            if (time < 0) {
                SPUtils.getInstance().put("RedRainRewardPop", 0L)
                dismiss()
                return
            }
            // Minutes and seconds are not zero-padded, so 65 seconds left shows as 1:5.
            tvWaitTime?.text = "${time / 60}:${time % 60} 后可抢红包"
            // Reschedules itself every second until the wait ends or dismiss removes all messages.
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    /**
     * Removing all queued messages stops the once-a-second loop, which otherwise keeps
     * rescheduling itself after the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        popHandle.removeCallbacksAndMessages(null)
    }

    val rewardVideoManage = RewardVideoManage(context, object : SimpleAdInterface() {
        override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
            super.onAdClose(isRewardValid, adExperienceBean)
            if (isRewardValid) {
                SPUtils.getInstance().put("RedRainRewardPop", 0L)
                dismiss()
            } else {
                toast("您没有看完广告，无法领取奖励")
            }
        }
    })
    private var tvWaitTime: TextView? = null
    override fun onCreate() {
        StatisticsHelper.track(11034)
        // The tick is queued on the main looper, so when onCreate runs on the main thread the tick
        // is handled after tvWaitTime is assigned below.
        popHandle.sendEmptyMessage(0)
        findViewById<View>(R.id.tv_wait).setOnClickListener {
            ActivityUtils.getTopActivity().finish()
            dismiss()
        }
        findViewById<View>(R.id.tv_now).setOnClickListener {
            rewardVideoManage.showAd("")
        }
        tvWaitTime = findViewById<TextView>(R.id.tv_wait_time)
    }
}
