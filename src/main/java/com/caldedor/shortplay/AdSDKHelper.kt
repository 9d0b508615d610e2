/*
 * Initializes the ad SDK. init builds a TTAdConfig from the given site id and the app's own name
 * and debug flag, registers it with TTAdSdk, and then starts the SDK asynchronously. The caller's
 * callback runs only when the start reports success. A failure is only logged with its code and
 * message.
 */
package com.caldedor.shortplay

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.caldedor.shortplay.media.MyTTCustomController

object AdSDKHelper {
    const val TAG = "AdSDKHelper"

    /**
     * 初始化广告SDK。
     */
    fun init(
        context: Context,
        siteId: String,
        callback: () -> Unit
    ) {
        // This object has no guard here, so a second call repeats both TTAdSdk.init and start.
        initAdSdk(context, siteId, callback)
    }

    /**
     * 初始化广告SDK（穿山甲SDK）。
     */
    private fun initAdSdk(
        context: Context,
        siteId: String,
        callback: () -> Unit
    ) {
        // siteId becomes the SDK app id. The debug flag is read from the installed app, so SDK
        // debug mode follows the build type.
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(siteId)
                .useTextureView(true) //默认使用SurfaceView播放视频广告
                .appName(AppUtils.getAppName())
                .titleBarTheme(1).customController(
                    MyTTCustomController()
                )
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(AppUtils.isAppDebug())
                .directDownloadNetworkType(
                    4,
                    3
                ) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程
                .build()
        )
        // start must come after init, because it uses the configuration registered above. Its
        // outcome arrives later through this callback, not on return.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // The callback runs before the log line, so an exception thrown from it skips the
                // log.
                callback.invoke()
                Log.e(TAG, "TTAdSdk aysnc init success")
            }

            override fun fail(code: Int, msg: String) {
                Log.e(TAG, "TTAdSdk aysnc init fail, code = $code msg = $msg")
            }
        })
    }
}
