/*
 * Shows a splash ad fetched from the ad API. It falls back to TopOnSplashAdActivity when no AdX
 * config exists or the request fails. It goes to MainActivity after a 4-second timeout, or when
 * the ad view closes. onCreate arms the timeout, then triggerAd creates the trace id that the
 * later tracking events reuse, then getSplashData requests the ad. On success, adRequest renders
 * the ad into flContainer as an AdxSplashView whose click and close callbacks come back to this
 * activity. The adLoaded flag and the handler removal stop the timeout from navigating once
 * another route has been taken.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.caldedor.basemodel.action.AdxSplashListener
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdResponseBean
import com.caldedor.basemodel.bean.AdxBean
import com.caldedor.basemodel.bean.MacroBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.AdResponseUtils
import com.caldedor.basemodel.util.AdXManner
import com.caldedor.basemodel.util.SnowFlake
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.widger.AdxSplashView
import com.caldedor.shortplay.widger.SplashLoadingView
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.CompositeDisposable
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 开屏广告页面
 *
 */
class AdxSplashActivity : AppCompatActivity(), CancelAdapt, AdxSplashListener {
    private val TAG = "AdxSplashAdActivity"
    lateinit var flContainer: FrameLayout
    lateinit var splashLoading: SplashLoadingView
    /**
     * Holds the ad request subscription so onDestroy can dispose it; created lazily on first use.
     */
    val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Bound to the main looper, so the timeout check runs on the UI thread; onError, the no-config
     * branch and onDestroy all clear it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Trace id shared by every tracking event of this splash session; empty until triggerAd runs.
     */
    private var snowFlakeId = ""
    //广告是否已加载成功，超时检查据此决定是否跳转首页
    private var adLoaded : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        setContentView(R.layout.activity_adx_splash)
        flContainer = findViewById(R.id.splash_container)
        splashLoading = findViewById(R.id.splash_loading)
        if (intent != null) {
            // Progress handed over by the previous screen, 50 if the extra is absent; the loading
            // view's value is passed on again when forwarding to TopOnSplashAdActivity.
            val progress = intent.getIntExtra("progress", 50)
            splashLoading.setProgress(progress)
        }
        // After 4000 ms without a successful response, gives up on the ad and opens MainActivity.
        // The callback is not removed on success, but by then adLoaded is true, so it does
        // nothing.
        handler.postDelayed({
            if(!adLoaded){
                Log.d(TAG, "onCreate: 广告加载超时")
                goToMainActivity()
            }
        }, 4000)
        // triggerAd runs before getSplashData so that snowFlakeId is already set when the response
        // callbacks track with it.
        triggerAd()
        getSplashData()
    }

    private fun getSplashData() {
        // Both the AdX app id and the splash slot id must be non-empty; otherwise this ad source
        // is skipped and TopOnSplashAdActivity is tried instead.
        if (!UserManage.getAdBean()?.adx?.appid.isNullOrEmpty() && !UserManage.getAdBean()?.adx?.splashAdId.isNullOrEmpty()) {
            // Screen size at request time, later paired with the ad image size in the win-notice
            // macros.
            val requestPoint =
                Point(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            val bean = AdResponseUtils.getAdResponseBean(
                UserManage.getAdBean().adx.appid,
                UserManage.getAdBean().adx.splashAdId
            )
            ApiFactory.getAdApi().getAd(bean).switchThread()
                .subscribeWith(object : BaseObserver<AdResponseBean?>() {
                    override fun onError(throwable: Throwable) {
                        Log.d(TAG, "onError: 广告加载失败")
                        // Without this, the pending 4 s check would still fire and open
                        // MainActivity on top of TopOnSplashAdActivity.
                        handler.removeCallbacksAndMessages(null)
                        startActivity(
                            Intent(
                                this@AdxSplashActivity,
                                TopOnSplashAdActivity::class.java
                            ).apply { putExtra("progress", splashLoading.progress) })
                        // Disables the transition animation between the two splash screens.
                        overridePendingTransition(0, 0)
                        finish()
                    }

                    override fun onSuccess(data: AdResponseBean?) {
                        adLoaded = true
                        splashLoading.hide()
                        val param = HashMap<String, Any>()
                        param["event"] = 2030
                        param["position"] = 100
                        param["trace_id"] = snowFlakeId
                        StatisticsHelper.track(param)
                        // Only the first ad in the response is shown. With an empty or null list
                        // nothing is added, and since adLoaded is already true, the timeout will
                        // not redirect either.
                        data?.ad?.getOrNull(0)?.also {
                            // Example: on a 1080x2340 screen with a 720x1280 ad image,
                            // requestPoint is (1080, 2340) and responsePoint is (720, 1280).
                            adRequest(
                                requestPoint,
                                Point(
                                    it.img.width,
                                    it.img.height
                                ), it
                            )
                        }
                    }


                }).addIntoComposite(disposable)
        } else {
            // As in onError, the timeout goes first, so it cannot also start MainActivity after
            // the hand-off to TopOnSplashAdActivity.
            handler.removeCallbacksAndMessages(null)
            startActivity(
                Intent(
                    this@AdxSplashActivity,
                    TopOnSplashAdActivity::class.java
                ).apply { putExtra("progress", splashLoading.progress) })
            finish()
        }
    }

    /**
     * Passes the ad's win_notice_urls (which may be null) to AdXManner together with the sizes and
     * price. It then replaces whatever flContainer holds with an AdxSplashView for this ad and
     * registers this activity as its listener.
     */
    private fun adRequest(requestPoint: Point, responsePoint: Point, item: AdxBean) {
        val macroBean = MacroBean()
        macroBean.requestPoint = requestPoint
        macroBean.responsePoint = responsePoint
        macroBean.price = item.price
        AdXManner.adRequest(item.monitor?.win_notice_urls, macroBean)
        flContainer.removeAllViews()
        flContainer.addView(AdxSplashView(context = this, adBean = item, adxSplashListener = this))
    }

    /**
     * Only tracks the click under the session trace id; it does not navigate.
     */
    override fun onSplashAdClick() {
        val param = HashMap<String, Any>()
        param["event"] = 2010
        param["position"] = 100
        param["trace_id"] = snowFlakeId
        StatisticsHelper.track(param)
    }

    /**
     * closeType is not read: every close tracks the event and then opens MainActivity.
     */
    override fun onSplashAdClose(closeType: Int) {
        val param = HashMap<String, Any>()
        param["event"] = 2020
        param["position"] = 100
        param["trace_id"] = snowFlakeId
        StatisticsHelper.track(param)
        goToMainActivity()
    }

    private fun triggerAd() {
        // A new SnowFlake id for each activity instance, kept as a string so it goes straight into
        // the tracking maps.
        snowFlakeId = SnowFlake.getID().toString()
        val param = HashMap<String, Any>()
        param["event"] = 2000
        param["position"] = 100
        param["trace_id"] = snowFlakeId
        StatisticsHelper.track(param)
    }

    private fun goToMainActivity() {
        // Finishing here means Back from MainActivity does not return to the splash.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending request stops its callbacks from starting activities after
        // destroy; removing the handler messages does the same for the timeout.
        disposable.clear()
        handler.removeCallbacksAndMessages(null)
    }
}
