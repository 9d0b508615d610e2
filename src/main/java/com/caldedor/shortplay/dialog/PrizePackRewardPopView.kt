/*
 * Shows the result of a prize-pack draw. onCreate picks the reward icon, value and labels from
 * DrawRaffleBean.type, and the close button appears only after three seconds. For the pack type
 * the main button just toasts and closes. The other types first need a rewarded video, and a valid
 * reward closes the dialog. Alongside this, the dialog logs an ad trigger event under a new
 * snowflake trace id. When homeDrawAdType is not 0, it also loads one express draw ad into flAd,
 * and that ad's click and show events reuse the same trace id. The loaded ad is destroyed in
 * doAfterDismiss.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DrawRaffleBean
import com.caldedor.basemodel.extension.dp2px
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.SnowFlake
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UIHandler
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.TurntableTaskActivity
import com.lxj.xpopup.impl.FullScreenPopupView

class PrizePackRewardPopView(
    private val turntableV2Bean: DrawRaffleBean,
    context: Context
) : FullScreenPopupView(context) {

    val TAG = "PrizePackRewardPopView"

    //广告容器
    var flAd: FrameLayout? = null
    /**
     * Kept so doAfterDismiss can destroy the loaded ad; it stays null when no ad arrives.
     */
    private var expressAd: TTNativeExpressAd? = null


    override fun getImplLayoutId(): Int {
        return R.layout.pop_prizepack_reward
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        expressAd?.destroy()
    }

    override fun onCreate() {
        super.onCreate()
        flAd = findViewById(R.id.fl_ad)

        val ivRewardType = findViewById<ImageView>(R.id.iv_reward_type)
        val tvValue = findViewById<TextView>(R.id.tv_value)
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        val tv1 = findViewById<TextView>(R.id.tv1)
        val tvNext = findViewById<TextView>(R.id.tv_next)

        val ivClose = findViewById<View>(R.id.iv_close)

        ivClose.setOnClickListener {
            dismiss()
        }

        // The close button is made visible only after three seconds, and only if the dialog has
        // not been dismissed meanwhile.
        UIHandler.get().postDelayed({
            if (!isDismiss() && ivClose != null) {
                ivClose.show()
            }
        }, 3000)


        // A type that matches none of the three branches keeps the layout's default image and
        // texts, and the button still takes the rewarded-video path.
        when (turntableV2Bean.type) {
            TurntableTaskActivity.pack -> {
                ivRewardType.setImageResource(R.drawable.ic_pack_reward_money)
                tv1.text = "元"
                tvDesc.text = "累计满 888 元提现"
                tvNext.text = "开心收下"
                // This branch shows a fixed value instead of one read from the bean.
                tvValue.text = "666"
            }

            TurntableTaskActivity.packamount -> {
                ivRewardType.setImageResource(R.drawable.ic_pack_reward_money)
                tv1.text = "元"
                tvDesc.text = "累计满 888 元提现"
                tvNext.text = "领取奖励"
                // amount is in cents, shown in yuan with its decimals: 250 shows as "2.5".
                tvValue.text = CalculateUtils.getBalance(turntableV2Bean.amount)
            }

            TurntableTaskActivity.packpoints -> {
                ivRewardType.setImageResource(R.drawable.ic_pack_reward_species)
                tv1.text = "金币"
                tvDesc.text = "领取后直接发放至账户"
                tvNext.text = "领取奖励"
                tvValue.text = turntableV2Bean.points.toString()
            }
        }

        tvNext.setOnClickListener {
            // Only pack closes at once; packamount, packpoints and any other type must go through
            // a rewarded video first.
            if (turntableV2Bean.type == TurntableTaskActivity.pack) {
                "领取成功".toast()
                dismiss()
            } else {
                rewardVideoManage.showAd("")
            }
        }
        // triggerAd sets snowFlakeId before the ad load starts, so the click and show events of
        // the loaded ad carry the same trace id.
        triggerAd()
        // If appInit is null, the comparison is false and the express draw ad loads; only an
        // explicit 0 takes the other branch.
        if (UserManage.getInstance().appInit?.homeDrawAdType == 0) {
            initDrawAdRequest()
        } else {
            loadExpressDrawNativeAd()
        }
    }


    /**
     * If the video closes without a valid reward, the dialog stays open and the button can be
     * tapped again.
     */
    val rewardVideoManage = RewardVideoManage(context, object : SimpleAdInterface() {
        override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
            super.onAdClose(isRewardValid, adExperienceBean)
            if (isRewardValid) {
                "领取成功".toast()
                dismiss()
            }
        }
    })

    /**
     * Trace id shared by the trigger, click and show events of this dialog; it is empty until
     * triggerAd runs.
     */
    var snowFlakeId: String = ""

    private fun triggerAd() {

        // Each call generates a new id, so the events of one dialog instance are grouped apart
        // from those of any other instance.
        snowFlakeId = SnowFlake.getID().toString()
        val map = hashMapOf<String, Any>()
        map["event"] = 2000//广告曝光触发
        map["position"] = 200//广告位
        map["trace_id"] = snowFlakeId
        StatisticsHelper.track(map)
    }


    /**
     * Requests one portrait draw ad. The size is 280 by 192 dp, converted to pixels and back with
     * px2dp, so the SDK receives dp values of about 280 and 192, subject to rounding.
     */
    private fun loadExpressDrawNativeAd() {

        //创建AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(UrlConfig.dramaListDrawAdId)
            .setExpressViewAcceptedSize(
                DensityUtils.px2dp((280.dp2px()).toFloat()),
                DensityUtils.px2dp((192.dp2px()).toFloat())
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(1)// 竖屏
            .setAdCount(1)
            .build()

        // Loading is asynchronous. A load error is only logged, and nothing is added to flAd.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
        ttAdNative.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "onError: $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                // A null or empty list returns before flAd is shown, so the container is only
                // revealed when an ad actually arrived.
                if (ads == null || ads.size == 0) {
                    Log.d(TAG, "onNativeExpressAdLoad: ad is null!")
                    return
                }

                flAd?.show()


                // Only the first ad is used, in line with setAdCount(1).
                val ad = ads[0]
                expressAd = ad
                ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                    override fun onVideoLoad() {
                        Log.d(TAG, "onVideoLoad: ")
                    }

                    override fun onVideoError(errorCode: Int, extraCode: Int) {

                    }

                    override fun onVideoAdStartPlay() {
                        Log.d(TAG, "onVideoAdStartPlay: ")
                    }

                    override fun onVideoAdPaused() {
                        Log.d(TAG, "onVideoAdPaused: ")
                    }

                    override fun onVideoAdContinuePlay() {

                    }

                    override fun onProgressUpdate(current: Long, duration: Long) {
                    }

                    override fun onVideoAdComplete() {
                        Log.d(TAG, "onVideoAdComplete: ")
                    }

                    override fun onClickRetry() {
                        Log.d(TAG, "onClickRetry: ")
                    }
                })

                ad.setCanInterruptVideoPlay(true)
                ad.setExpressInteractionListener(object :
                    TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        val map = hashMapOf<String, Any>()
                        map["event"] = 2010//广告点击触发
                        map["position"] = 200//广告位
                        map["trace_id"] = snowFlakeId
                        // The SDK's request_id is attached as ad_id when present; otherwise the
                        // click event is sent without ad_id.
                        ad.getMediaExtraInfo().get("request_id")?.let {
                            map["ad_id"] = it.toString()
                        }
                        StatisticsHelper.track(map)
                    }

                    override fun onAdShow(view: View, type: Int) {
                        Log.d(TAG, "onAdShow: ")
                        val map = hashMapOf<String, Any>()
                        map["event"] = 2030//广告曝光触发
                        map["position"] = 200//广告位
                        map["trace_id"] = snowFlakeId
                        StatisticsHelper.track(map)
                    }

                    override fun onRenderFail(view: View, msg: String, code: Int) {
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        Log.d(TAG, "onRenderSuccess: ")
                        //把广告放到容器中
                        flAd?.removeAllViews()
                        CommonUtils.removeFromParent(view)
                        flAd?.addView(view)
                    }
                })

                //调用render方法，开始渲染广告
                ad.render()
            }

        })
    }

    private fun initDrawAdRequest() {
    }


}
