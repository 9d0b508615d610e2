/*
 * Full-screen prompt offering to unlock episodes of a drama by watching a rewarded video. It
 * labels the drama and episode, states the unlock count from AppConstant.unlockSet and shows the
 * maximum amount from the cached app init data. Tapping ll_unlock starts the ad through
 * RewardVideoManage. When the ad closes, the result is forwarded to the optional adInterface and
 * the popup dismisses itself. Closing the popup, by any path, destroys the ad manager.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.sdk.dp.DPDrama
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.constant.AppConstant
import com.caldedor.basemodel.myInterface.AdInterface
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

class UnlockGatherPopupViewV5(
    context: Context,
    private val dpDrama: DPDrama,
    private val index: Int,
    adInterface: AdInterface?
) : FullScreenPopupView(context) {

    /**
     * Created together with the popup, so one manager serves every tap on ll_unlock until
     * onDismiss destroys it.
     */
    private val rewardVideoManage =
        RewardVideoManage(context, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                adInterface?.onAdClose(isRewardValid, adExperienceBean)
                // Dismisses after forwarding, whether or not the reward was valid, so the caller
                // receives the result first.
                dismiss()
            }

            override fun onVideoError() {
                super.onVideoError()
                // A video error does not dismiss, so the popup stays open and ll_unlock can be
                // tapped again.
                adInterface?.onVideoError()
            }
        })



    override fun onDismiss() {
        super.onDismiss()
        // Runs for every dismissal, including the one issued from onAdClose.
        rewardVideoManage.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_show_ad_v5
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.ll_unlock).setOnClickListener {
            rewardVideoManage.showAd("400")
        }

        val textView = findViewById<TextView>(R.id.tv_title)
        var title = dpDrama.title
        if (!TextUtils.isEmpty(dpDrama.title)) {
            // Titles longer than 8 characters are cut to their first 8 plus "..", e.g. a
            // 10-character title shows 8 characters and two dots; empty or short titles are used
            // as is.
            if (dpDrama.title.length > 8) {
                title = dpDrama.title.substring(0, 8) + ".."
            }
        }
        textView.text = "$title-第${index}集"
        findViewById<TextView>(R.id.tv_unlock_num).text =
            "可看广告按顺序解锁【${AppConstant.unlockSet} 集】剧情并获得大量金币"

        getAmount()
    }

    private fun getAmount() {
        val textView = findViewById<TextView>(R.id.tv_max_money)
        val appInit = UserManage.getInstance().appInit
        if (appInit != null && textView != null) {
            // Converted with toInt, so the amount is shown as a whole number; nothing is written
            // when the init data or the view is missing.
            val amount = appInit.maxAccountMoney.toInt()
            textView.text = "$amount"
        }
    }
}
