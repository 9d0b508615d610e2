/*
 * Sets up the app's shared libraries and its app-wide interstitial and floating-button behaviour.
 * A construction-time block registers the default refresh header. onCreate then, in the main
 * process only, initializes networking, toasts, an idle-time WebView pool, the SDKs and the
 * foreground/background listeners. Those listeners share backgroundTime: onBackground stamps it,
 * and onForeground compares the elapsed time with the configured plaque interval to decide whether
 * to show an interstitial. On Android P and later, every process whose name differs from the
 * package name gets its own WebView data directory suffix.
 */
package com.caldedor.shortplay

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.caldedor.basemodel.base.BaseApplication
import com.caldedor.basemodel.extension.dp2px
import com.caldedor.basemodel.net.RetrofitFactory
import com.caldedor.basemodel.util.MacroReplace
import com.caldedor.basemodel.util.UserManage
import com.caldedor.basemodel.util.WebViewPool
import com.caldedor.shortplay.activity.SplashActivity
import com.caldedor.shortplay.activity.WebViewActivity
import com.caldedor.shortplay.util.InterstitialManage
import com.caldedor.shortplay.util.SDKInitHelper
import com.caldedor.shortplay.util.UsageDurationUtils
import com.hjq.toast.Toaster
import com.hjq.window.EasyWindow
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView

class MyApplication : BaseApplication() {

    companion object {
        var needUpdate: Boolean = false
    }

    /**
     * Runs when the Application object is constructed, before onCreate and before any
     * SmartRefreshLayout can be inflated. Every layout created afterwards without its own header
     * therefore gets a MaterialHeader.
     */
    init {
        // 全局创建 SmartRefreshLayout 时设置默认的 RefreshHeader
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout ->
            // 创建并返回一个 MaterialHeader 实例作为默认的 RefreshHeader
            MaterialHeader(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Library and SDK setup happens only in the main process. Other processes of the app skip
        // it and only reach the WebView step below.
        if (ProcessUtils.isMainProcess()) {
            RetrofitFactory.init(AppUtils.isAppDebug())
            Toaster.init(this)
            idleInit()
            SDKInitHelper.initSdk()
            initBackgroundAd()
        }
        // Android P and later do not allow several processes to share one WebView data directory.
        // Each secondary process therefore gets a suffix equal to its own name, and this must
        // happen before that process creates any WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName()
            if (packageName != processName)
                WebView.setDataDirectorySuffix(processName)
        }
    }

    private fun initBackgroundAd() {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                // Coming back to the splash screen neither starts usage timing nor shows an
                // interstitial.
                if (activity is SplashActivity) return
                UsageDurationUtils.startRecordTime()
                val hotAdTime: Long = if (UserManage.getInstance().appInit?.hotAdTime != null) {
                    if (UserManage.getInstance().appInit?.hotAdTime == 0) {
                        60 * 1000
                    } else {
                        UserManage.getInstance().appInit?.hotAdTime
                    }
                } else {
                    60 * 1000
                }?.toLong() ?: 60 * 1000
                // 插屏间隔（分钟），配置为0或未配置时默认5分钟
                val plaqueInterval =
                    if ((UserManage.getInstance().appInit?.plaque?.interval ?: 0) == 0) {
                        5 * 60 * 1000
                    } else {
                        UserManage.getInstance().appInit.plaque.interval * 60 * 1000
                    }
                // Example: with an interval of 3 the threshold is 180000 ms, so a return after
                // 200000 ms in the background qualifies. backgroundTime stays 0 until the first
                // onBackground, so the first foreground in a process never shows one.
                if (backgroundTime != 0L && (System.currentTimeMillis() - backgroundTime) > plaqueInterval) {
                    // The interstitial is shown only when plaque.show equals 0 and there is an
                    // activity to host it.
                    if (UserManage.getInstance().appInit?.plaque?.show == 0 && activity != null) {
                        InterstitialManage(activity).showType(0)
                    }
                }
            }

            override fun onBackground(activity: Activity?) {
                // This value is never reset, so each foreground measures from the most recent move
                // to the background.
                backgroundTime = System.currentTimeMillis()
                UsageDurationUtils.stopRecordTime()
                Log.d("LiXiang", "onBackground:" + activity?.javaClass?.simpleName + " ")
            }
        })
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) {
                super.onActivityCreated(activity)
                val className = activity.javaClass.simpleName
                // The floating button is added to each newly created activity except those whose
                // simple class name contains WebViewActivity or Splash. It is added only if
                // suspension.floatUrl is non-empty at that moment.
                if (!className.contains("WebViewActivity")) {
                    if (!className.contains("Splash")) {
                        if (!UserManage.getInstance().appInit?.suspension?.floatUrl.isNullOrEmpty()) {
                            val toastView = LayoutInflater.from(activity)
                                .inflate(R.layout.toast_hint, null)
                            val imageView: ImageView = toastView.findViewById(R.id.iv_float_view)
                            // The window always shows the bundled float_0 GIF. floatUrl only
                            // decides whether the window appears and where a tap leads.
                            Glide.with(activity)
                                .asGif()
                                .load(R.drawable.float_0)
                                .into(imageView)
                            toastView.setOnClickListener {
                                val intent = Intent(activity, WebViewActivity::class.java)
                                // The URL expression is evaluated at tap time, so it uses the
                                // current floatUrl after MacroReplace.replaceAll, not the value
                                // seen at creation. A missing URL becomes an empty string.
                                intent.putExtra(
                                    "url",
                                    MacroReplace.replaceAll(
                                        UserManage.getInstance().appInit?.suspension?.floatUrl ?: "",
                                        null
                                    )
                                )
                                activity.startActivity(intent)
                            }
                            // Creates a draggable 60 by 60 dp window for this activity, anchored
                            // to the end edge with a 16 dp x offset and a -100 dp y offset.
                            EasyWindow.with(activity)
                                .setWidth(60.dp2px())
                                .setHeight(60.dp2px())
                                .setDraggable()
                                .setXOffset(16.dp2px())
                                .setYOffset((-100).dp2px())
                                .setGravity(Gravity.END)
                                .setContentView(toastView)
                                .show()
                        }
                    }
                }
            }
        })
    }

    private fun idleInit() {
        //利用空闲时间初始化
        Looper.myQueue().addIdleHandler {
            // Returning false removes the idle handler. The pool of 2 WebViews is therefore built
            // once, the first time the main thread's queue goes idle after onCreate, rather than
            // during startup.
            WebViewPool.getInstance().init(Utils.getApp(), 2)
            false
        }
    }

    private var backgroundTime: Long =
        0
}
