/*
 * Shows a splash ad from an AdxBean, runs a skip countdown, and turns a tap into the ad's action:
 * open a web page, follow a deep link, download an APK, open the dialer, or launch a mini program.
 * A MacroBean collects values as events happen: screen and image size, price, and touch points and
 * times. It is passed with each tracking URL list to AdXManner.adRequest, and to MacroReplace for
 * landing URLs. Each close path reports through onSplashAdClose with a code: 0 when the countdown
 * runs out, 1 on an ad tap, 2 on skip. The install receiver and the pulse animation follow window
 * attach and detach.
 */
package com.caldedor.shortplay.widger

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.caldedor.basemodel.action.AdxSplashListener
import com.caldedor.basemodel.bean.AdxBean
import com.caldedor.basemodel.bean.MacroBean
import com.caldedor.basemodel.constant.AppConstant
import com.caldedor.basemodel.downLoad.DownLoadObserver
import com.caldedor.basemodel.downLoad.DownloadInfo
import com.caldedor.basemodel.downLoad.DownloadManager
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.util.AdXManner
import com.caldedor.basemodel.util.DownloadUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.InstallReceiverManager
import com.caldedor.basemodel.util.MacroReplace
import com.caldedor.basemodel.widget.ProgressBarContentView
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.WebViewActivity
import com.caldedor.shortplay.wechatCallback.WechatHelper

import java.io.File

/**
 * The extra adBean and adxSplashListener parameters default to null. With no bean the view still
 * inflates and counts down, but it reports nothing, and a tap only closes it.
 */
class AdxSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
                                              val adBean: AdxBean? = null,
                                              val adxSplashListener: AdxSplashListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), InstallReceiverManager.InstallCallback {
    /**
     * The first message drops this to 3 at once, so the label reads 3, 2, 1, 0. The close with
     * code 0 fires on the fifth message, about four seconds after init.
     */
    private var maxTime = 4
    private val countdownHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            maxTime--
            if (maxTime >= 0) {
                tv_skip?.text = "跳过 " + maxTime
                // The tick re-posts itself only while maxTime is not negative, so the chain stops
                // by itself once the close has fired.
                sendEmptyMessageDelayed(0, 1000)
            }
            // Code 0 means the countdown ended. It fires once, because no message is queued after
            // maxTime reaches -1.
            if (maxTime < 0) adxSplashListener?.onSplashAdClose(0)
        }
    }
    private var tv_skip: TextView? = null
    /**
     * Holds the macro values read by tracking requests and landing-URL rewriting. They are filled
     * in init and by the touch listener, and read at click time.
     */
    private val macroBean: MacroBean = MacroBean()
    private lateinit var pulseAnimator: ObjectAnimator
    private val installReceiverManager: InstallReceiverManager by lazy { InstallReceiverManager(context, this) }
    /**
     * Lets the download-complete handling run once per download. Each type-3 tap resets it to
     * false.
     */
    private var installApk = false //记录是否安装了 apk

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_adx_splash, this)
        val tv_jump = view.findViewById<View>(R.id.tv_jump)
        tv_skip = view.findViewById(R.id.tv_skip)
        val iv_click_hint = view.findViewById<View>(R.id.iv_click_hint)
        val requestPoint = Point()
        // Point's indexed set operator stores x = screen width and y = screen height.
        requestPoint[ScreenUtils.getScreenWidth()] = ScreenUtils.getScreenHeight()
        macroBean.requestPoint = requestPoint
        adBean?.let {
            val responsePoint = Point()
            // The response point is the ad image's width and height, so img must not be null
            // whenever a bean is given.
            responsePoint[adBean.img!!.width] = adBean.img!!.height
            macroBean.responsePoint = responsePoint
            macroBean.price = adBean.price
        }
        // The first tick runs at once, not after a one-second delay.
        countdownHandler.sendEmptyMessage(0)
        tv_skip?.setOnClickListener {
            // Clearing every pending tick stops the countdown from also reporting a close.
            countdownHandler.removeCallbacksAndMessages(null)
            adxSplashListener?.onSplashAdClose(
                2
            )
        }
        // Stores press and release positions, both view-local and raw, plus their times. Returning
        // false lets the click listener still run, so these values are set before the click report
        // is sent.
        tv_jump.setOnTouchListener(OnTouchListener setOnTouchListener@{ v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val point = Point(event.x.toInt(), event.y.toInt())
                    val rawPoint = Point(event.rawX.toInt(), event.rawY.toInt())
                    macroBean.downPoint = point
                    macroBean.rawDownPoint = rawPoint
                    macroBean.startTime = System.currentTimeMillis()
                    Log.d("LiXiang","showViewDown:${point} ")
                }
                MotionEvent.ACTION_UP -> {
                    val point = Point(event.x.toInt(), event.y.toInt())
                    val rawPoint = Point(event.rawX.toInt(), event.rawY.toInt())
                    macroBean.upPoint = point
                    macroBean.rawUpPoint = rawPoint
                    macroBean.endTime = System.currentTimeMillis()
                    Log.d("LiXiang","showViewUp:${point} ")
                }
                else -> return@setOnTouchListener false
            }
            false
        })
        tv_jump.setOnClickListener {
            // Closing with code 1 comes before the null check, so the listener learns of the tap
            // even without a bean.
            adxSplashListener?.onSplashAdClose(1)
            adxSplashListener?.onSplashAdClick()
            countdownHandler.removeMessages(0)
            countdownHandler.removeCallbacksAndMessages(null)
            adBean ?: return@setOnClickListener
            // Click tracking is sent before any action runs, using the touch data captured above.
            AdXManner.adRequest(adBean.monitor?.click_urls, macroBean)
            when (adBean.action_type) {
                2, 1 -> openWeb(adBean.landing)
                3 -> {
                    // Resets the one-shot guard so a download started by this tap can report
                    // completion again.
                    installApk = false
                    try {
                        // If no app handles the link, startActivity throws. The catch then reports
                        // the failure, shows a download toast, and downloads the APK when a URL is
                        // given.
                        val schemeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(adBean.deeplink))
                        schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(schemeIntent)
                        AdXManner.adRequest(adBean.monitor!!.app_invoke_success_urls, macroBean)
                    } catch (e: Exception) {
                        AdXManner.adRequest(adBean.monitor!!.app_invoke_failed_urls, macroBean)
                        ("正在下载${adBean.app_name}").toast()
                        adBean.app_download_url?.let { download(it) }
                    }
                }
                6 -> {
                    val intents = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    intents.data = Uri.parse("tel:${adBean.phone}")
                    context.startActivity(intents)
                }
                7 -> { //打开小程序
                    WechatHelper.getInstance().launchMiniProgram(context, adBean.mp_id, adBean.mp_path)
                }
                8 -> {
                    // Type 8 does nothing when the deep link is empty.
                    if (!adBean.deeplink.isNullOrEmpty()) {
                        try {
                            val schemeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(adBean.deeplink))
                            schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(schemeIntent)
                            AdXManner.adRequest(adBean.monitor!!.app_invoke_success_urls, macroBean)
                        } catch (e: Exception) {
                            AdXManner.adRequest(adBean.monitor!!.app_invoke_failed_urls, macroBean)
                            // On failure with no download URL, the landing page opens instead.
                            if (TextUtils.isEmpty(adBean.app_download_url)) openWeb(adBean.landing) else download(adBean.app_download_url!!)
                        }
                    }
                }
            }
        }
        // The impression is reported as soon as the view is constructed.
        showView(adBean)
        if (adBean != null && adBean.action_type == 3) {
            // For download ads, reports at construction whether the target package is already
            // installed.
            if (AppUtils.isAppInstalled(adBean.package_name)) AdXManner.adRequest(adBean.monitor!!.app_installed_urls, macroBean) else AdXManner.adRequest(adBean.monitor!!.app_uninstalled_urls, macroBean)
        }

        // The hint image scales 1 → 0.9 → 1 on both axes, giving a pulse effect.
        var valuesHolder1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X,1f,0.9f,1f)
        var valuesHolder2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y,1f,0.9f,1f)
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(iv_click_hint, valuesHolder1, valuesHolder2)
        pulseAnimator.setDuration(800) //时长
        pulseAnimator.repeatCount = ValueAnimator.INFINITE //无限循环
        pulseAnimator.repeatMode = ValueAnimator.REVERSE
        pulseAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 注册Receiver
        installReceiverManager.registerInstallReceiver()
        // Restarts the pulse after a detach cancelled it. The isRunning check skips the animation
        // that init already started.
        if (!pulseAnimator.isRunning) pulseAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 注销Receiver
        installReceiverManager.unregisterInstallReceiver()
        // Cancelling the endless animator keeps it from running on after the view leaves the
        // window.
        pulseAnimator.cancel()
    }

    private fun openWeb(url: String?) {
        url?.let {
            val intent = Intent(context, WebViewActivity::class.java)
            // Macros are filled from macroBean at click time, so the touch data is included.
            intent.putExtra("url", MacroReplace.replaceAll(url, macroBean))
            context.startActivity(intent)
        }
    }

    /**
     * Downloads through DownloadManager, then handles completion in onNext; returns early if there
     * is no ad bean.
     */
    private fun download(app_download_url: String) {
        adBean ?: return
        DownloadManager.getInstance().download(app_download_url, object : DownLoadObserver() {
            override fun onNext(downloadInfo: DownloadInfo) {
                super.onNext(downloadInfo)
                if (downloadInfo.total != 0L) {
                    val progress: Long = downloadInfo.progress * 100 / downloadInfo.total
                }
                // installApk limits this block to one run, even if onNext reports the finished
                // state more than once.
                if (downloadInfo.progress == downloadInfo.total && !installApk) {
                    installApk = true
                    AdXManner.adRequest(adBean.monitor?.download_complete_urls, macroBean) //上报下载完成接口
                    val activity = ActivityUtils.getTopActivity()
                    // Without a top activity, the complete report is still sent but the installer
                    // is not opened, and installApk stays true.
                    if (activity == null) return
                    // The APK path is AppConstant.apkPath plus the reported file name.
                    // Install-start tracking is sent only when openApk's callback passes true.
                    DownloadUtils.openApk(context, File(AppConstant.apkPath, downloadInfo.fileName).absolutePath) { if(it) AdXManner.adRequest(adBean.monitor!!.install_start_urls, macroBean) }
                }
            }
            override fun onError(e: Throwable) { super.onError(e) }
            override fun onComplete() {}
        })
    }

    /**
     * Reports the impression, hides the action button, sets its label by action type, and loads
     * the ad image and logo. Type 8 gets no label here.
     */
    fun showView(adBean: AdxBean?) {
        adBean ?: let { return }
        AdXManner.adRequest(adBean.monitor?.impress_urls, macroBean)
        val handle = findViewById<ProgressBarContentView>(R.id.tv_handle)
        handle.hide()
        when (adBean.action_type) {
            2, 1 -> handle.setProgressText("点击查看")
            6 -> handle.setProgressText("拨打电话")
            3 -> handle.setProgressText("立即下载")
            7 -> handle.setProgressText("点击查看")
        }
        GlideUtil.load(context, adBean.img?.url, findViewById(R.id.iv_ad_ima))
        GlideUtil.load(context, adBean.logo, findViewById(R.id.iv_ad_logo))
    }

    /**
     * Install-complete tracking is sent only when the installed package equals the ad's non-empty
     * package name.
     */
    override fun installSuccessCallback(packageName: String?) {
        adBean?.let {
            if (!packageName.isNullOrEmpty() && !adBean.package_name.isNullOrEmpty() && adBean.package_name.equals(packageName)) AdXManner.adRequest(adBean.monitor?.install_complete_urls, macroBean)
        }
    }
}
