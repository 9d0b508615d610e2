/*
 * Shows a species card-draw screen whose receive button pulses until the user watches a rewarded
 * video, then calls the open-box API and switches the button to a received state. initView wires
 * the reward callback, logs an ad trigger event with a fresh trace id, chooses how the draw ad is
 * requested and starts the button animation. The draw ad's show and click events reuse that trace
 * id, so the statistics events can be linked. Each resume replays a one-shot PAG decoration, and
 * onDestroyView stops the endless animator and destroys the loaded ad.
 */
package com.caldedor.shortplay.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.base.BaseMVVMFragment
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.OpenBoxBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.dp2px
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.SnowFlake
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.FragmentSpeciesDrawBinding
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 物种抽卡界面
 */
class SpeciesDrawFragment : BaseMVVMFragment<BaseViewModel, FragmentSpeciesDrawBinding>() {

    companion object {
        fun newInstance() =SpeciesDrawFragment()
    }
    /**
     * Created in initView; its close callback is the only path in this class that reaches openBox.
     */
    var rewardVideoManage: RewardVideoManage?=null
    /**
     * Trace id shared by the trigger, show and click events; it is empty until triggerAd runs,
     * which initView does before any ad is requested.
     */
    var snowFlakeId=""
    // The receive button's endless pulse and the loaded draw ad, released with the view
    private var receiveAnimator: ObjectAnimator? = null
    private var drawAd: TTNativeExpressAd? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentSpeciesDrawBinding {
        return FragmentSpeciesDrawBinding.inflate(inflater)
    }

    override fun initView() {
        // Only a close with a valid reward grants the box, so closing the video early leaves the
        // button in place for another try.
        rewardVideoManage= RewardVideoManage(context,object : SimpleAdInterface() {
            override fun onAdClose(
                isRewardValid: Boolean,
                adExperienceBean: AdExperienceBean?
            ) {
                super.onAdClose(isRewardValid, adExperienceBean)
                if (isRewardValid) {
                    openBox()
                }
            }

        })
        // Runs before the ad request so snowFlakeId is already set when onAdShow or onAdClicked
        // read it.
        triggerAd()
        val appInit = UserManage.getInstance().getAppInit()
        // A null init config, or any homeDrawAdType other than 0, falls through to the express
        // draw feed ad.
        if(appInit!=null && appInit.homeDrawAdType == 0){
            initDrawAdRequest()
        }else{
            loadExpressDrawNativeAd()
        }
        binding.tvReceive.setOnClickListener {
            rewardVideoManage?.showAd("");
            StatisticsHelper.track(11004)
        }

        // Each cycle goes 1 → 0.9 → 1 on both axes over 1000 ms; reverse mode replays the same
        // symmetric keyframes, so the button keeps breathing smoothly.
        val scaleXFrames = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f,0.9f, 1f)

        val scaleYFrames = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f,0.9f, 1f)

        val scale = ObjectAnimator.ofPropertyValuesHolder(binding.tvReceive, scaleXFrames, scaleYFrames)

        scale.setDuration(1000);

        // INFINITE means the animation never ends by itself, so the reference is kept for cancel
        // in onDestroyView.
        scale.setRepeatCount(ObjectAnimator.INFINITE);

        scale.setRepeatMode(ObjectAnimator.REVERSE);

        scale.start()
        receiveAnimator = scale

    }

    private fun openBox() {
        val map: MutableMap<String,Any> = mutableMapOf()
        // Fixed type and level values are sent as the request body, and the response supplies the
        // points shown.
        map["type"] = 1400
        map["level"] = 1
        ApiFactory.getApi().open_boxv3(map)
            .switchThread()
            .subscribeWith(object : BaseObserver<OpenBoxBean?>() {
                override fun onSuccess(boxBean: OpenBoxBean?) {
                    // A null body skips the toast, but the button still switches to the received
                    // state.
                    boxBean?.let {
                        ToastExperience(context).setText(it.points.toString()).show();
                    }
                    binding.tvReceive.hide()
                    binding.tvReceiveY.show()
                }

            }).addIntoComposite(disposable)
    }

     private fun loadExpressDrawNativeAd() {
        // Converts 320 and 208 dp to pixels and back, giving dp floats for the accepted express
        // size.
        val expressWidth = DensityUtils.px2dp(320.dp2px())
        val expressHeight = DensityUtils.px2dp(208.dp2px())
        //设置广告的宽高(单位是dp)
        val adSlot = AdSlot.Builder()
            .setCodeId(UrlConfig.dramaListDrawAdId)
            .setExpressViewAcceptedSize(expressWidth, expressHeight) //期望模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：竖版
            .setAdCount(1).build() //请求广告数量为1条

        //请求广告，对请求回调的广告作渲染处理
         val ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
         // Results arrive asynchronously; errors are only logged, so the ad container stays empty.
         ttAdNative.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
             override fun onError(code: Int, message: String) {
                 Log.d(TAG, "onError: $message")
             }

             override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                 if (ads.isNullOrEmpty()) {
                     Log.d(TAG, "onNativeExpressAdLoad: ad is null!")
                     return
                 }
                 // Only the first ad is used, matching the single ad requested; it is stored so
                 // onDestroyView can destroy it.
                 val ad = ads[0]
                 drawAd = ad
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
                 // Show and click events carry position 200 and the same trace id as the trigger
                 // event.
                 ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                     override fun onAdClicked(view: View, type: Int) {
                         val eventMap: MutableMap<String, Any> = HashMap()
                         eventMap["event"] = 2010
                         eventMap["position"] = 200
                         eventMap["trace_id"] = snowFlakeId
                         // The request id from the ad's media extras is attached only when
                         // present, so clicks without it are still reported.
                         val requestId: Any? = ad.mediaExtraInfo["request_id"]
                         if (requestId != null) {
                             eventMap["ad_id"] = requestId.toString()
                         }
                         StatisticsHelper.track(eventMap)
                     }

                     override fun onAdShow(view: View, type: Int) {
                         Log.d(TAG, "onAdShow: ")
                         val eventMap: MutableMap<String, Any> = HashMap()
                         eventMap["event"] = 2030
                         eventMap["position"] = 200
                         eventMap["trace_id"] = snowFlakeId
                         StatisticsHelper.track(eventMap)
                     }

                     override fun onRenderFail(view: View, msg: String, code: Int) {
                     }

                     override fun onRenderSuccess(view: View, width: Float, height: Float) {
                         Log.d(TAG, "onRenderSuccess: ")
                         // Clearing first keeps at most one ad view in the container; the view is
                         // detached before addView because Android throws when a view that still
                         // has a parent is added.
                         binding.nativeDrawAdView.removeAllViews()
                         CommonUtils.removeFromParent(view)
                         binding.nativeDrawAdView.addView(view)
                     }

                 })
                 //调用render方法后sdk才会开始渲染广告
                 ad.render()
             }
         })

     }

    private fun triggerAd(){
        // A new id on every call, so each initView starts a fresh trace.
        snowFlakeId = SnowFlake.getID().toString()
        val eventMap: MutableMap<String, Any> = HashMap()
        eventMap["event"] = 2000
        eventMap["position"] = 200
        eventMap["trace_id"] = snowFlakeId
        StatisticsHelper.track(eventMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without cancel, the infinite animator would keep running against the button of the
        // destroyed view.
        receiveAnimator?.cancel()
        drawAd?.destroy()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        loadPag()
        StatisticsHelper.track(11003)
    }

    private fun loadPag(){
        // Clearing the old views first stops each resume from stacking another PAGView.
        binding.flDecoration.removeAllViews()
        val pagView = PAGView(context)
        val pagLayout = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        pagView.layoutParams = pagLayout
        binding.flDecoration.addView(pagView)
        val pagFile: PAGFile = PAGFile.Load(
            context?.assets,
            "pag/species_decoration.pag"
        )

        pagView.setComposition(pagFile)
        // Plays the decoration once per resume rather than looping.
        pagView.setRepeatCount(1)
        pagView.play()
    }

    private fun initDrawAdRequest() {}
}
