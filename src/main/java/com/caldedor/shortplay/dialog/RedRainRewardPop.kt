/*
 * Full-screen popup for claiming a red-rain reward through a rewarded video. The first fully
 * watched ad calls openBox, which posts the red_rain request and, on success, relabels the buttons
 * and sets lookAdAgain. A second watched ad then stores zero as the shared timestamp and closes
 * the popup. RedRainWaitRewardPop counts its wait from the timestamp under key RedRainRewardPop,
 * which this popup writes when the reward is claimed or declined.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DramaRedBean
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

class RedRainRewardPop(
    context: Context,
    val species: Int,
    val redNum: Int
) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_red_rain_reward
    /**
     * Set only after the red_rain request succeeds; it switches both buttons and the ad callback
     * from the first claim to the repeat offer.
     */
    private var lookAdAgain = false
    val rewardVideoManage = RewardVideoManage(context, object : SimpleAdInterface() {
        override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
            super.onAdClose(isRewardValid, adExperienceBean)
            if (isRewardValid) {
                if (lookAdAgain) {
                    // Storing 0 ends the wait, because RedRainWaitRewardPop treats a zero
                    // timestamp as long elapsed and closes at once.
                    SPUtils.getInstance().put("RedRainRewardPop", 0L)
                    dismiss()
                } else {
                    openBox()
                    // Starts the wait when the claim is sent, before the request returns.
                    SPUtils.getInstance()
                        .put("RedRainRewardPop", System.currentTimeMillis())
                }
            } else {
                toast("您没有看完广告，无法领取奖励")
            }
        }
    })

    private fun openBox() {
        val param = mutableMapOf<String, Any>()
        // num carries the red-packet count given to the constructor.
        param["num"] = redNum
        param["is_send"] = 1
        val tvReceiveState = findViewById<TextView>(R.id.tv_receive_state)
        ApiFactory.getApi().red_rain(param).switchThread()
            .subscribeWith(object : BaseObserver<DramaRedBean>() {
                override fun onSuccess(data: DramaRedBean?) {
                    tvReceiveState.text = "奖励已领取"
                    findViewById<TextView>(R.id.tv_receive).text = "看广告再来一次"
                    findViewById<TextView>(R.id.tv_cancel).text = "下次再来"
                    lookAdAgain = true
                }
            })
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_specie).text = species.toString()
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            // After a successful claim, declining also finishes the top activity; before that,
            // declining only starts the wait.
            if (lookAdAgain) {
                ActivityUtils.getTopActivity().finish()
            } else {
                StatisticsHelper.track(11015)
                SPUtils.getInstance().put("RedRainRewardPop", System.currentTimeMillis())
            }
            dismiss()
        }
        findViewById<View>(R.id.tv_receive).setOnClickListener {
            rewardVideoManage.showAd("")
            StatisticsHelper.track(11014)
        }
    }


}
