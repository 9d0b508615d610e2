/*
 * Reacts to the close of a reward ad shown to unlock a drama episode. When the reward is valid, it
 * first tells the drama callback the reward arrived, then moves dpWidget to the target index, and
 * then hands the map and index to activity.toUnlock. If the ad was not watched through, a toast
 * says no reward was earned. A video error only shows an unlock-failed toast and unlocks nothing.
 */
package com.caldedor.shortplay.activity

import com.bytedance.sdk.dp.IDPDramaListener
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.shortplay.dialog.UnlockSuccessPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class EpisodeUnlockAdListener internal constructor(
    private val callback: IDPDramaListener.Callback?,
    private val activity: DramaDetailActivity,
    private val index: Int,
    private val map: MutableMap<String, Any>
) : SimpleAdInterface() {
    override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
        super.onAdClose(isRewardValid, adExperienceBean)
        if (isRewardValid) {
            callback?.onDramaRewardArrived()
            activity.dpWidget?.apply {
                setCurrentDramaIndex(index)
            }
            activity.toUnlock(map, index)
            // The success popup with the earned amount appears only when the close carries an
            // AdExperienceBean. A valid reward with a null bean still unlocks, but shows no popup.
            adExperienceBean?.let {
                UIHandler.get().post {
                    XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .hasShadowBg(false) // 去掉半透明背景
                        .asCustom(
                            UnlockSuccessPopView(
                                activity,
                                it.amount.toString()
                            )
                        )
                        .show()
                }
            }
        } else {
            "您没有看完广告，无法获得奖励".toast()
        }
    }

    override fun onVideoError() {
        "解锁失败".toast()
    }

}
