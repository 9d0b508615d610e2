/*
 * Plays one rewarded video ad taken from the "ADXRewardVideo" intent extra, counts down to the
 * reward, and reports playback, click, download and install events by passing the ad's monitor URL
 * lists and one shared MacroBean to AdXManner.adRequest. doInit parses the ad, sets up the player,
 * the touch recorder and the click actions. The player's onPrepared and onClickResume callbacks
 * start a one-second tick on a main-looper Handler, and onClickStop and onPause remove it. When
 * the countdown passes zero, the tick grants the reward, asks the API for experience, and shows
 * the ad image or the landing page. onDestroy reports the close and tells the static adInterface
 * whether the reward was earned.
 */
package com.caldedor.basemodel.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.caldedor.basemodel.R
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.AdResponseBean
import com.caldedor.basemodel.bean.AdxBean
import com.caldedor.basemodel.bean.MacroBean
import com.caldedor.basemodel.constant.AppConstant
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.databinding.ActivityAdxRewardBinding
import com.caldedor.basemodel.downLoad.DownLoadObserver
import com.caldedor.basemodel.downLoad.DownloadInfo
import com.caldedor.basemodel.downLoad.DownloadManager
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.AdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.AdXManner
import com.caldedor.basemodel.util.DownloadUtils
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.InstallReceiverManager
import com.caldedor.basemodel.util.MacroReplace
import com.caldedor.basemodel.util.SnowFlake
import com.caldedor.basemodel.util.UserManage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File

class AdxRewardActivity : BaseMVVMActivity<BaseViewModel, ActivityAdxRewardBinding>(),
    InstallReceiverManager.InstallCallback {

    /**
     * Number of ticks counted since playback started. The quartile checks use it, and statisticsAd
     * sends it as "time".
     */
    private var lookTime = 0
    /**
     * Seconds left before the reward. doInit replaces the default with the video duration when
     * there is one. The reward fires on the tick that drives it below zero.
     */
    private var maxTime = 60
    /**
     * Generated once in doInit and sent as "ad_id" with every statisticsAd call.
     */
    var snowFlakeId = ""
    /**
     * Shared by every tracking request and by openWeb: it holds the screen size, the ad price, and
     * the coordinates and times of the last press on tvLook.
     */
    private var macroBean = MacroBean()

    /**
     * Once each tick is past a threshold, it calls have25, have50 and have75 every second, so
     * these flags keep each quartile URL list to a single request.
     */
    private var has25 = false
    private var has50 = false
    private var has75 = false
    /**
     * Makes the download-complete report and openApk run once per download. Each action_type 3
     * click resets it.
     */
    private var installApk = false
    /**
     * Set only when the countdown expires. It keeps the reward branch from running twice and is
     * passed to onAdClose.
     */
    private var isRewardValid = false

    /**
     * Experience result from experiencev2. It stays null unless the user is logged in and the
     * request succeeds, and onAdClose receives it either way.
     */
    private var adExperienceBean: AdExperienceBean? = null

    /**
     * Message 0 is one tick. Trace for a duration of 15: the first tick gives maxTime 14 and
     * lookTime 1, shows 14 and reschedules. The fifteenth tick reaches 0 and still reschedules.
     * The sixteenth gives -1, runs the reward branch and schedules nothing more, so the reward
     * comes after duration + 1 ticks.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The decrement comes before the checks, so the label shows the time left after this
            // second.
            maxTime--
            lookTime++
            if (maxTime >= 0) {
                binding.tvSkip.text = "奖励将于 $maxTime 秒后发放"
                sendEmptyMessageDelayed(0, 1000L)
            }
            // This branch is reached only on the tick that stops rescheduling. isRewardValid also
            // guards it in case a resume restarts the tick later.
            if (maxTime < 0 && !isRewardValid) {
                // Status 1 marks a completed reward in the statistics call.
                statisticsAd(1)
                //可以给奖励了
                binding.tvSkip.text = "恭喜获得奖励"
                binding.ivClose.show()
                adInterface?.onRewardArrived(true, 0, null)
                isRewardValid = true
                getExperience()
                //播放完成
                AdXManner.adRequest(adxBean?.monitor?.complete_urls, macroBean)
                // An ad with no image URL goes to its landing page. Otherwise the image replaces
                // the view in binding.img.
                val url = adxBean?.img?.getUrl()
                if (url.isNullOrEmpty()) {
                    openWeb(adxBean?.landing)
                } else {
                    GlideUtil.load(this@AdxRewardActivity, url, binding.img)
                }
            }
            //监控播放进度
            if (adxBean?.video?.duration != null) {
                // Integer arithmetic. With a duration of 20 and lookTime 5, 500 / 20 = 25 is not
                // above 25. At lookTime 6, 600 / 20 = 30 triggers have25. The check is skipped
                // when the duration is null.
                if (lookTime * 100 / adxBean!!.video!!.duration > 25) {
                    have25()
                }
                if (lookTime * 100 / adxBean!!.video!!.duration > 50) {
                    have50()
                }
                if (lookTime * 100 / adxBean!!.video!!.duration > 75) {
                    have75()
                }
            }
            // The download panel, its texts and the privacy and rights listeners are set again on
            // every tick, so they take effect only after the first tick.
            binding.llDownload.visibility = if (adxBean?.action_type == 3) View.VISIBLE else View.GONE
            if (adxBean?.action_type == 3) {
                binding.tvAdName.text = "应用名称：${adxBean?.app_name}"
                binding.tvAdVersion.text = "应用版本：${adxBean?.versionName}"
                binding.tvLook.text = "点击下载"
            }
            binding.tvAdPrivacy.setOnClickListener {
                openWeb(adxBean?.app_privacy_agreement)
            }
            binding.tvUserRights.setOnClickListener {
                openWeb(adxBean?.app_user_rights)
            }
        }
    }
    /**
     * Created on first use by the registration in doInit. It delivers installSuccessCallback to
     * this activity.
     */
    private val installReceiverManager: InstallReceiverManager by lazy {
        InstallReceiverManager(this, this)
    }

    /**
     * The first ad of the parsed response. The `!!` uses in click handlers rely on doInit having
     * set it without finishing early.
     */
    private var adxBean: AdxBean? = null


    companion object {
        /**
         * Static listener that receives onRewardArrived, onVideoNetComplete and onAdClose. When it
         * is null, those notifications are skipped.
         */
        var adInterface: AdInterface? = null
    }

    override fun getViewBinding(): ActivityAdxRewardBinding {
        return ActivityAdxRewardBinding.inflate(layoutInflater)
    }

    override fun doInit() {
        // The receiver is registered before any early return, so the unregister in onDestroy
        // always has a matching registration.
        snowFlakeId = SnowFlake.getID().toString()
        installReceiverManager.registerInstallReceiver()
        val adJson = intent?.getStringExtra("ADXRewardVideo")
        // A missing or empty extra reports status 0, shows a toast and closes the screen.
        if (adJson.isNullOrEmpty()) {
            "加载失败请稍后重试".toast()
            statisticsAd(0)
            finish()
            return
        }
        // Only the first ad of the response is used. A null parse result or an empty ad list leads
        // to the same failure path below.
        val adResponseBean = GsonUtils.fromJson(adJson, AdResponseBean::class.java)
        if (adResponseBean != null) {
            adxBean = adResponseBean.ad.getOrNull(0)
        }
        val adBean = adxBean
        if (adBean == null) {
            "加载失败请稍后重试".toast()
            statisticsAd(0)
            finish()
            return
        }
        // The countdown equals the video duration in seconds, with 60 when the duration is absent.
        maxTime = adxBean?.video?.duration ?: 60
        binding.tvName.text = adxBean?.title
        binding.tvDesc.text = adxBean?.desc
        GlideUtil.loadRounded(this, adxBean?.img?.getUrl(), binding.ivAdLogo, 8)
        GlideUtil.loadRounded(this, adxBean?.img?.getUrl(), binding.ivLogo, 10)

        // Hides the player's title and back button, disables its touch gestures, and keeps it from
        // releasing when audio focus is lost.
        binding.detailPlayer.getTitleTextView().visibility = View.GONE
        binding.detailPlayer.setIsTouchWiget(false)
        binding.detailPlayer.getBackButton().visibility = View.GONE
        binding.detailPlayer.setReleaseWhenLossAudio(false)

        val videoUrl = adxBean?.video?.getUrl()
        if (videoUrl.isNullOrEmpty()) {
            "地址加载失败请稍后重试".toast()
            statisticsAd(0)
            finish()
        } else {
            binding.detailPlayer.setUp(videoUrl, true, "")
            binding.detailPlayer.startPlayLogic()
        }

        // The request and response points both carry the full screen size.
        val point = Point(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        macroBean.requestPoint = point
        macroBean.responsePoint = point
        macroBean.price = adBean.price
        // Records the press on tvLook into macroBean. The listener returns false, so the click
        // listener still fires after ACTION_UP with these coordinates already stored.
        binding.tvLook.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val downPoint = Point(
                        event.x.toInt(), event.y.toInt()
                    )
                    val rawDownPoint = Point(event.rawX.toInt(), event.rawY.toInt())
                    macroBean.downPoint = downPoint
                    macroBean.rawDownPoint = rawDownPoint
                    macroBean.startTime = System.currentTimeMillis()
                    Log.d("AdxDebug", "showViewDown:$downPoint ")
                }

                MotionEvent.ACTION_UP -> {
                    val upPoint = Point(
                        event.x.toInt(), event.y.toInt()
                    )
                    val rawUpPoint = Point(event.rawX.toInt(), event.rawY.toInt())
                    macroBean.upPoint = upPoint
                    macroBean.rawUpPoint = rawUpPoint
                    macroBean.endTime = System.currentTimeMillis()
                    Log.d("AdxDebug", "showViewUp:$upPoint ")
                }
            }
            return@setOnTouchListener false
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The click URLs are always requested first. Action types 1 and 2 open the landing page, 3
        // tries the deeplink and falls back to downloading, 6 opens the dialer, and 8 tries the
        // deeplink and falls back to the download or the landing page. Any other type sends only
        // the click report.
        binding.tvLook.setOnClickListener {
            AdXManner.adRequest(adxBean?.monitor?.click_urls, macroBean)
            when (adxBean!!.action_type) {
                1, 2 -> {
                    openWeb(adxBean!!.landing)
                }

                3 -> {
                    installApk = false
                    // When no activity can handle the deeplink, startActivity throws and control
                    // moves to the catch block, which reports invoke-failed and starts the
                    // download.
                    try {
                        val uri = Uri.parse(adxBean!!.deeplink)
                        val deeplinkIntent = Intent(Intent.ACTION_VIEW, uri)
                        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(deeplinkIntent)
                        AdXManner.adRequest(
                            adxBean!!.monitor.app_invoke_success_urls, macroBean
                        )
                    } catch (ex: Exception) {
                        AdXManner.adRequest(
                            adxBean!!.monitor.app_invoke_failed_urls, macroBean
                        )
                        "正在下载${adxBean!!.app_name}".toast()
                        // With no download URL, the fallback stops after the toast.
                        val downloadUrl = adxBean!!.app_download_url
                        if (downloadUrl != null) {
                            download(downloadUrl)
                        }
                    }
                }

                6 -> {
                    // ACTION_DIAL only fills in the dialer with the ad's phone number. It does not
                    // place the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${adxBean!!.phone}")
                    startActivity(intent)
                }


                8 -> {
                    val deeplink = adxBean!!.deeplink
                    // An empty deeplink ends the click after the click report, with no fallback.
                    if (deeplink.isNullOrEmpty()) return@setOnClickListener
                    try {
                        val uri = Uri.parse(adxBean!!.deeplink)
                        val deeplinkIntent = Intent(Intent.ACTION_VIEW, uri)
                        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(deeplinkIntent)
                        AdXManner.adRequest(
                            adxBean!!.monitor.app_invoke_success_urls, macroBean
                        )
                    } catch (ex: Exception) {
                        AdXManner.adRequest(
                            adxBean!!.monitor.app_invoke_failed_urls, macroBean
                        )
                        // Without a download URL, the fallback goes to the landing page.
                        if (TextUtils.isEmpty(adxBean!!.app_download_url)) {
                            openWeb(adxBean!!.landing)
                        } else {
                            download(adxBean!!.app_download_url!!)
                        }
                    }

                }
            }
        }
        binding.detailPlayer.setVideoAllCallBack(object : VideoAllCallBack {

            // Preparation start maps to start_urls, and the prepared state maps to impress_urls.
            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                AdXManner.adRequest(adxBean?.monitor?.start_urls, macroBean)
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                // The hasMessages guard keeps a second tick chain from starting, which would count
                // two seconds per second.
                if (!handler.hasMessages(0)) handler.sendEmptyMessage(0)
                AdXManner.adRequest(adxBean?.monitor?.impress_urls, macroBean)
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                Log.d(TAG, "onClickStartIcon: ")
                AdXManner.adRequest(adxBean?.monitor?.replay_urls, macroBean)
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {

            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                Log.d(TAG, "onClickStop: ")
                // Pausing the video stops the countdown as well.
                handler.removeMessages(0)
                AdXManner.adRequest(adxBean?.monitor?.pause_urls, macroBean)
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                Log.d(TAG, "onClickStopFullscreen: ")
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                Log.d(TAG, "onClickResume: ")
                // Resuming restarts the tick only if none is pending.
                if (!handler.hasMessages(0)) handler.sendEmptyMessage(0)
                AdXManner.adRequest(adxBean?.monitor?.resume_urls, macroBean)
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                Log.d(TAG, "onClickResumeFullscreen: ")
            }

            override fun onClickSeekbar(url: String?, vararg objects: Any?) {

            }

            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {

            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {

            }

            override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {

            }

            override fun onComplete(url: String?, vararg objects: Any?) {
                Log.d(TAG, "onComplete: ")
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

            }

            override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

            }

            override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

            }

            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

            }

            override fun onPlayError(url: String?, vararg objects: Any?) {

            }

        })
        binding.ivMute.setOnClickListener {
            // Reports the state being switched away from: while muted, the click sends
            // unmute_urls. It then flips the player-wide mute flag and redraws the icon.
            if (GSYVideoManager.instance().isNeedMute) {
                //取消静音
                AdXManner.adRequest(adxBean?.monitor?.unmute_urls, macroBean)
            } else {
                AdXManner.adRequest(adxBean?.monitor?.mute_urls, macroBean)
            }
            GSYVideoManager.instance().isNeedMute = !GSYVideoManager.instance().isNeedMute
            setMute()
        }
        // Draws the icon to match the mute state already set when the screen opens.
        setMute()
    }

    /**
     * Picks the mute icon from GSYVideoManager's shared flag, so the icon follows that global
     * state and not a field of this activity.
     */
    private fun setMute() {
        if (GSYVideoManager.instance().isNeedMute) {
            binding.ivMute.setImageResource(R.drawable.ic_mute_true)
        } else {
            binding.ivMute.setImageResource(R.drawable.ic_mute_false)
        }
    }

    /**
     * Fires first_quartile_urls on the first call only. have50 and have75 follow the same pattern
     * with their own flags.
     */
    private fun have25() {
        if (!has25) {
            Log.d(TAG, "have25: ")
            AdXManner.adRequest(adxBean?.monitor?.first_quartile_urls, macroBean)
            has25 = true
        }
    }

    private fun have50() {
        if (!has50) {
            Log.d(TAG, "have50: ")
            AdXManner.adRequest(adxBean?.monitor?.mid_point_urls, macroBean)
            has50 = true
        }
    }

    private fun have75() {
        if (!has75) {
            Log.d(TAG, "have75: ")
            AdXManner.adRequest(adxBean?.monitor?.third_quartile_urls, macroBean)
            has75 = true
        }
    }

    /**
     * A null URL is ignored. Otherwise the URL has macroBean's values substituted and is posted on
     * EventBus as a WEB event, and whichever subscriber receives it opens the page.
     */
    private fun openWeb(url: String?) {
        if (url != null) {
            val webUrl = MacroReplace.replaceAll(url, macroBean)
            EventBus.getDefault().post(EventMessage(EventConstant.WEB, webUrl))
        }
    }

    /**
     * Maps fromType to experience_type: 0→200, 1→400, 2→500, 4→600, any other→300. A missing extra
     * counts as 1 and gives 400. The request is sent only for logged-in users, and view_time is
     * the video duration, not lookTime.
     */
    private fun getExperience() {
        val fromType = intent?.getIntExtra("fromType", 1) ?: 1
        val experienceType = when (fromType) {
            0 -> 200
            1 -> 400
            2 -> 500
            4 -> 600
            else -> 300
        }
        if (UserManage.getInstance().isLogin()) {
            val map: MutableMap<String, @JvmSuppressWildcards Any?> = HashMap()
            map["type"] = 2000
            map["experience_type"] = experienceType
            map["view_time"] = adxBean?.video?.duration
            ApiFactory.getApi().experiencev2(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseObserver<AdExperienceBean>() {
                    // Success hands the result to adInterface and to EventBus, and keeps it for
                    // onAdClose.
                    override fun onSuccess(data: AdExperienceBean) {
                        adInterface?.onVideoNetComplete(data)
                        EventBus.getDefault().post(EventMessage(EventConstant.onVideoNetComplete, data))
                        adExperienceBean = data
                    }
                })
        }
    }

    /**
     * Nothing happens when no ad is loaded. Progress updates rewrite the tvLook label, and
     * completion is handled once per click through installApk.
     */
    private fun download(appDownloadUrl: String) {
        val adBean = adxBean ?: return
        DownloadManager.getInstance().download(appDownloadUrl, object : DownLoadObserver() {
            override fun onNext(downloadInfo: DownloadInfo) {
                super.onNext(downloadInfo)
                // The download reports to this screen, so it ends once the screen is destroyed.
                if (isDestroyed) {
                    dispose()
                    return
                }
                if (downloadInfo.total != 0L) {
                    // Integer percent: a progress of 30 of 120 shows 25.
                    val percent = downloadInfo.progress * 100 / downloadInfo.total
                    binding.tvLook.text = "下载中 $percent %"
                }
                if (downloadInfo.progress == downloadInfo.total && !installApk) {
                    installApk = true
                    AdXManner.adRequest(
                        adBean.monitor?.download_complete_urls,
                        macroBean
                    )
                    // The installer opens only while some activity is on top. Its callback reports
                    // install start when it gets true.
                    if (ActivityUtils.getTopActivity() != null) {
                        DownloadUtils.openApk(
                            this@AdxRewardActivity,
                            File(AppConstant.apkPath, downloadInfo.fileName).absolutePath
                        ) {
                            if (it) {
                                AdXManner.adRequest(
                                    adBean.monitor.install_start_urls,
                                    macroBean
                                )
                            }
                        }
                    }
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Status 0 is sent on load failures and 1 on reward, together with the current lookTime.
     */
    private fun statisticsAd(status: Int) {
        val map: MutableMap<String, @JvmSuppressWildcards Any?> = HashMap()
        map["ad_id"] = snowFlakeId
        map["time"] = lookTime
        map["status"] = status
        ApiFactory.getApi().statistics(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(AdxRewardStatisticsObserver())
    }

    /**
     * Install complete is reported only when a non-empty installed package name equals the ad's
     * non-empty package_name.
     */
    override fun installSuccessCallback(packageName: String?) {
        val adBean = adxBean ?: return
        if (packageName.isNullOrEmpty()) return
        if (adBean.package_name.isNullOrEmpty()) return
        if (adBean.package_name == packageName) {
            AdXManner.adRequest(
                adBean.monitor?.install_complete_urls, macroBean
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.detailPlayer.currentPlayer?.onVideoPause()
        // The countdown waits with the video; onClickResume starts it again.
        handler.removeMessages(0)
    }

    /**
     * Back is swallowed, so the user can leave only through ivClose, which becomes visible when
     * the reward is granted.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(0)
        // Clears every pending message and callback, so no tick runs against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        //播放关闭
        AdXManner.adRequest(adxBean?.monitor?.close_linear_urls, macroBean)
        // Tells the listener whether the reward was earned and passes the experience result, which
        // may be null.
        adInterface?.onAdClose(isRewardValid, adExperienceBean)
        binding.detailPlayer.currentPlayer?.release()
        // Pairs with the registration at the start of doInit.
        installReceiverManager.unregisterInstallReceiver()
    }
}
