/*
 * Plays one short drama inside a DP SDK drama detail widget and adds a watch-time reward system on
 * top of it. doInit reads the drama id and start episode from the intent. When the user is logged
 * in it first loads the unlocked episode indexes, then requests the drama and mounts the widget
 * fragment once. The widget's play, pause and over callbacks start and stop a main-thread handler
 * that ticks once per second, and each tick drives a 30 second red packet ring, a per-minute
 * report and a twenty minute gift. Episodes past the free limit are blocked unless their index is
 * in mUnlockedIndexes, which the unlock popup and toUnlock fill, and a rewarded ad either opens
 * the collected packet box or shows a toast with the reward amount.
 */
package com.caldedor.shortplay.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.bean.DramaRedBean
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.constant.AppConstant
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.dp2px
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityDramaDetailBinding
import com.caldedor.shortplay.dialog.DetailGatherPopupViewV2
import com.caldedor.shortplay.dialog.Details20SpeciesPopView
import com.caldedor.shortplay.dialog.UnlockGatherPopupViewV5
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.viewModel.DramaDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.libpag.PAGFile
import org.libpag.PAGView

class DramaDetailActivity : BaseMVVMActivity<DramaDetailViewModel, ActivityDramaDetailBinding>() {

    /**
     * Set from the first result of requestDrama and null until then; while it is null, initWidget
     * builds nothing and the episode picker popup receives null.
     */
    private var drama: DPDrama? = null
    /**
     * Assigned in onCreate; click handlers and onDestroy use it, so nothing may touch it before
     * onCreate has run.
     */
    lateinit var rewardVideoManage: RewardVideoManage
    /**
     * Set by the red packet button just before each ad. It is true when tvAll shows the claim
     * label, so a valid reward calls openBox; when false, a valid reward only toasts the ad
     * amount.
     */
    private var isReceive = false
    /**
     * Parsed from the KEY_DRAMA string extra and 0 when the extra is missing. A non-numeric string
     * throws inside doInit's try, which skips the unlock fetch, the drama request and the view
     * report.
     */
    private var dramaId = 0L
    /**
     * Becomes true after init's first full pass, so later unlock results or drama responses never
     * mount a second fragment.
     */
    private var isInited = false

    private var isFullScreen = false
    private var lookTime = 0L                   //观看总时长
    /**
     * Seconds counted toward the next per-minute report; the handler sends onTime and resets it to
     * 0 when it reaches 60.
     */
    private var lookTimeDrama = 0L
    private var redLookTime = 0L                //红包观看时间
    private var redNum = 0                      //领取次数
    /**
     * Pixel start of llTen's float animation. It is 0 until showAnimator measures flRed on screen
     * the first time, and it is then kept for later packets.
     */
    private var dy = 0
    /**
     * Counts ticks toward the twenty minute gift; minuteGiftPack sets it back to 0.
     */
    private var look20minute = 0


    private val mediaPlayer by lazy(NewMediaPlayer)


    /**
     * Claims the collected packets after a valid rewarded ad. On success it toasts the species
     * amount, resets the counter display to 0/3 with redNum 0, and shows tvCurrent again, which
     * showAnimator hid when it switched to the claim label.
     */
    private fun openBox() {
        val single =
            ApiFactory.getApi().drawal_drama_red().switchThread().subscribeWith(object :
                BaseObserver<DramaRedBean>() {
                override fun onSuccess(data: DramaRedBean?) {
                    data?.let {
                        ToastExperience(this@DramaDetailActivity).setText(data.species.toString())
                            .show()
                        binding.tvAll.text = "/3"
                        binding.tvCurrent.text = "0"
                        binding.tvCurrent.show()
                        redNum = 0
                        // Refreshes user data after the claim; its result comes back through the
                        // userMess observer set up in doInit.
                        vm?.user()
                    }
                }
            })
        // Ties the request to the activity's disposable, so it is dropped with the rest of the
        // activity's requests.
        single.addIntoComposite(disposable)
    }

    /**
     * Built once and reused: handleRedProgress clears flRedPic every tick and adds this same view
     * back while the ring fills.
     */
    private var redImageView: ImageView? = null


    @Subscribe
    fun WechatCallBack(eventMessage: EventMessage<Any>) {
        when (eventMessage.type) {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so the window stays awake for playback from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        StatisticsHelper.track(11032)
        // One ad manager serves both uses of the red packet button; the close callback reads
        // isReceive to know which button state started the ad.
        rewardVideoManage = RewardVideoManage(this, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, it: AdExperienceBean?) {
                super.onAdClose(isRewardValid, it)
                // A closed ad with no valid reward does nothing, so the box is not opened and the
                // count is kept.
                if (isRewardValid) {
                    if (isReceive) openBox()
                    else it?.let { amount ->
                        ToastExperience(this@DramaDetailActivity).setText(amount.amount.toString())
                            .show()

                    }
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Falls back to 1 when the new intent has no index. The widget only switches episodes when
        // that index differs from the one now showing, so the same index does not restart
        // playback.
        val switchIndex = intent?.getIntExtra(KEY_SWITCH_INDEX, 1)
        if (switchIndex != null && switchIndex == currentIndex) {
        } else {
            switchIndex?.let { dpWidget?.setCurrentDramaIndex(it) }
        }

    }

    /**
     * Setup order matters here. The drama id and index must be read before any request. A
     * logged-in user's unlock list is fetched first, and the unlockLiveData observer then calls
     * requestDrama, so isNeedBlock already knows the unlocked episodes when the widget is built.
     */
    override fun doInit() {
        vm?.user()
        try {
            dramaId = intent?.getStringExtra(KEY_DRAMA)?.toLong() ?: 0L
            currentIndex = intent?.getIntExtra(KEY_SWITCH_INDEX, 1) ?: 1
            // When logged out there are no stored unlocks, so the drama is requested at once, but
            // only if the SDK started; otherwise no widget is built.
            if (UserManage.getInstance().isLogin()) vm?.getUnlock(dramaId)
            else if (DPSdk.isStartSuccess()) requestDrama()

            dramaView()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Restores the saved full-screen state before the user can toggle it.
        initFull()
        initRedPro()
        UserManage.getInstance().getUserMes()?.let { setUser(it) }

        binding.ivBack.setOnClickListener { finish() }

        // The picker gets the live mUnlockedIndexes list and the current index, so it reflects
        // unlocks made earlier in this screen.
        binding.llSelectNum.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    DetailGatherPopupViewV2(
                        this@DramaDetailActivity,
                        drama,
                        currentIndex,
                        mUnlockedIndexes
                    )
                ).show()
        }

        binding.llFull.setOnClickListener {
            isFullScreen = !isFullScreen
            setFullScreenView()
        }
        binding.llRed.setOnClickListener {

            // The claim label is set by showAnimator once the counter passes three packets; in
            // that state the ad pays out the box, and otherwise it pays an amount.
            if (binding.tvAll.text == "去领取") {
                StatisticsHelper.track(11002)
                isReceive = true
                rewardVideoManage.showAd("")
            } else {
                isReceive = false
                rewardVideoManage.showAd("600")
            }
        }

        binding.spview.setOnClickListener {
            if (UserManage.getInstance().isLogin())
                startActivity(Intent(this, MoneyTaskActivity::class.java))
            else WeChatLoginDialog(this).show()
        }
        // Adds every episode marked is_unlock == 1, then requests the drama. Repeated emissions
        // call requestDrama again, but init's isInited guard keeps a second fragment from being
        // mounted.
        vm?.unlockLiveData?.observe(this) { data ->
            data
                .filter {
                    it.is_unlock == 1
                }.forEach {
                    (mUnlockedIndexes.add(it.episode_index))
                }
            // This is the logged-in path to requestDrama, chosen in doInit.
            if (DPSdk.isStartSuccess()) requestDrama()
        }
        vm?.userMess?.observe(this) {
            setUser(it)
        }

        vm?.boxUseLiveData?.observe(this) {
            IgnoreBoxUseList(it)
        }
    }

    /**
     * Reports that this drama was opened, keyed by drama_id; the response handling belongs to
     * DramaViewReportObserver.
     */
    private fun dramaView() {
        val map = mutableMapOf<String, Any>()
        map["drama_id"] = dramaId
        val single = ApiFactory.getApi().drama_view(map)
            .switchThread()
            .subscribeWith(DramaViewReportObserver())
        single.addIntoComposite(disposable)
    }


    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    //刷新领取进度
    private fun handleRedProgress() {
        // While a packet is asked for or its PAG animation plays, flRedPic must keep its PAGView;
        // clearing it here would cut the animation short.
        if (pagStart) return
        binding.flRedPic.removeAllViews()

        // Created lazily on the first tick, filling its parent.
        if (redImageView == null) {
            redImageView = ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                this.setImageResource(R.drawable.ic_red_receive_n)
            }
        }
        (redImageView?.parent as? ViewGroup)?.removeAllViews()
        // The ring's max is 30, so the threshold fires on the 31st counted second. For example,
        // redLookTime 30 sets the ring full, and the tick after it, at 31, asks for a packet.
        if (redLookTime <= 30) {
            binding.flRedPic.addView(redImageView)
            binding.rcp.setCurrent(redLookTime.toInt())
        } else {
            // Logged-out users never get a packet request. The frame has already been cleared, so
            // it stays empty while redLookTime keeps growing past 30.
            if (!UserManage.getInstance().isLogin()) return

            // pagStart stays true while the request is pending, so the next ticks return at once
            // and send no second request; the animation's end or cancel sets it false again.
            pagStart = true
            val single =
                ApiFactory.getApi().add_drama_red().switchThread().subscribeWith(object :
                    BaseObserver<DramaRedBean>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed request starts the next 30 second cycle, so it is asked again
                        // after that and not every second.
                        redLookTime = 0
                        pagStart = false
                    }

                    override fun onSuccess(data: DramaRedBean?) {
                        data?.let {
                            showAnimator(data)
                        }
                    }
                })
            single.addIntoComposite(disposable)
        }
    }


    companion object {
        const val RECKON_BY_TIME = 1
        const val KEY_DRAMA = "key_drama"
        const val KEY_SWITCH_INDEX = "key_switch_index"
    }

    var pagStart = false
    /**
     * Runs after add_drama_red succeeds. It updates the counter, resets redLookTime for the next
     * 30 second cycle, plays the PAG packet animation once in flRedPic, and floats llTen up with
     * the species amount; the label is hidden after the float ends.
     */
    private fun showAnimator(redBean: DramaRedBean) {
        binding.llTen.show()
        // Counts up to three on the ring text, then switches to the claim label. For example,
        // redNum 2 with num 3 shows 3/3 and sets redNum 3; the next packet fails redNum < 3 and
        // shows the claim label, which also stops the ring ticking.
        if (redNum < 3 && redBean.num <= 3) {
            binding.tvCurrent.show()
            binding.tvAll.text = "/3"
            redNum = redBean.num
        } else {
            binding.tvCurrent.hide()
            binding.tvAll.text = "去领取"
        }
        // The number is written even in the claim branch, where tvCurrent is hidden.
        binding.tvCurrent.text = redBean.num.toString()
        binding.tvSpecie.text = "+" + redBean.species
        redLookTime = 0
        // The PAG view's end and cancel callbacks are the only ones that clear pagStart after a
        // successful request, so the ring stays frozen until this animation finishes.
        val pagView = PAGView(this@DramaDetailActivity).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
        binding.flRedPic.addView(pagView)
        val pagComposition = PAGFile.Load(this@DramaDetailActivity.assets, "pag/ic_red_receive_n.pag")
        pagView.setComposition(pagComposition)
        pagView.setRepeatCount(1)
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView?) {
                pagStart = true
                Log.d(TAG, "onAnimationStart: ")
            }

            override fun onAnimationEnd(p0: PAGView?) {
                pagStart = false
                Log.d(TAG, "onAnimationEnd: ")
            }

            override fun onAnimationCancel(p0: PAGView?) {
                pagStart = false
                Log.d(TAG, "onAnimationCancel: ")
            }

            override fun onAnimationRepeat(p0: PAGView?) {
                Log.d(TAG, "onAnimationRepeat: ")
            }

            override fun onAnimationUpdate(p0: PAGView?) {
                Log.d(TAG, "onAnimationUpdate: ")
            }

        })
        pagView.play()
        // Measured lazily because a screen position is only known after layout; the label starts
        // 100dp above flRed's top.
        if (dy == 0) {
            val intArray = IntArray(2)
            binding.flRed.getLocationOnScreen(intArray)
            dy = intArray[1] - 100.dp2px()
        }
        val firstAnimator = ObjectAnimator.ofFloat(
            binding.llTen,
            "translationY", dy.toFloat(), dy.minus(50.dp2px()).toFloat()
        ).apply {
            duration = 400
        }

        // A scale from 1 to 1 changes nothing on screen, but played together it keeps the set
        // running 1400 ms, longer than the 400 ms rise.
        val endAnimator = ObjectAnimator.ofFloat(
            binding.llTen,
            "scaleX", 1f, 1f
        ).apply {
            duration = 1400
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(firstAnimator, endAnimator)
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // Posted on handle, so onDestroy's removeCallbacksAndMessages also drops a pending
                // hide.
                handle.postDelayed(HideRewardLabel(this@DramaDetailActivity), 1500)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        animatorSet.start()

    }

    /**
     * The max of 30 matches handleRedProgress's 30 second threshold. Styling is always applied,
     * but the stored packet count is only loaded for logged-in users.
     */
    private fun initRedPro() {
        binding.rcp.setArcWidth(3.dp2px())
        binding.rcp.setMax(30)
        binding.rcp.setPaintColor(Color.parseColor("#FFD624"))
        if (!UserManage.getInstance().isLogin()) return
        val single = ApiFactory.getApi().list_drama_red().switchThread().subscribeWith(object :
            BaseObserver<DramaRedBean>() {
            override fun onSuccess(data: DramaRedBean?) {
                data?.let {
                    if (data.num > 3) {
                        binding.tvCurrent.text = "2"
                        redNum = 2
                    } else {
                        binding.tvCurrent.text = data.num.toString()
                        redNum = data.num
                    }
                }
            }
        })
        single.addIntoComposite(disposable)
    }

    private fun initFull() {
        // The stored value wins, and the current field value is used only when nothing is saved
        // yet.
        isFullScreen = SPUtils.getInstance().getBoolean("HomeFullScreen", isFullScreen)

        setFullScreenView()

    }

    private fun setFullScreenView() {
        if (isFullScreen) {
            binding.ivFull.setImageResource(R.drawable.ic_exit_fullscreen)
            binding.tvFull.text = "退出全屏"
        } else {
            binding.ivFull.setImageResource(R.drawable.ic_full_screen)

            binding.tvFull.text = "全屏播放"
        }
        // Title, episode label and picker are hidden in full screen and shown again when it is
        // left.
        binding.tvTitle.isVisible = !isFullScreen
        binding.tvIndex.isVisible = !isFullScreen
        binding.llSelect.isVisible = !isFullScreen
        if (isFullScreen) {
            binding.ivBack.hide(false)
        } else {
            binding.ivBack.isVisible = true
        }
        // Saved on every change, including the call from initFull, so the choice is restored on
        // the next open.
        SPUtils.getInstance().put("HomeFullScreen", isFullScreen)
    }

    override fun getViewBinding() = ActivityDramaDetailBinding.inflate(layoutInflater)


    var dpWidget: IDPWidget? = null
    /**
     * Asks the SDK factory for this single drama id. Success fills drama and calls init even for
     * an empty list, and failure only shows a toast.
     */
    private fun requestDrama() {
        if (DPSdk.factory() == null) return
        DPSdk.factory().requestDrama(
            arrayListOf(dramaId),
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dramas: MutableList<DPDrama>?, extra: MutableMap<String, Any>?) {
                    if (!dramas.isNullOrEmpty()) {
                        val index = currentIndex
                        drama = dramas[0]
                        // Stamps the start episode on the drama so setDetailContent shows the
                        // episode being opened, not the SDK's default.
                        drama?.index = index
                        setDetailContent()
                    }
                    init()
                }

                override fun onError(p0: Int, p1: String?) {
                    toast("剧集加载失败请稍后重试")
                }
            }
        )
    }

    private fun setDetailContent() {
        drama?.let {
            // Status 0 is shown as completed, and any other value as ongoing.
            val statusText = if (it.status == 0) "已完结" else "连载中"
            val dramaMes = "《" + it.title + "》" + statusText + "共" + it.total + "集"
            binding.tvDramaMes.text = dramaMes
            binding.tvIndex.text = "第${it.index}集"

        }
    }

    /**
     * Returns early on a finishing activity so no fragment transaction is committed after the
     * activity begins to close.
     */
    private fun init() {
        if (isInited) return
        if (isFinishing) return
        initWidget()
        // dpWidget stays null when drama was null, so nothing is mounted, yet isInited still
        // becomes true below.
        dpWidget?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.getFragment())
                .commit()
        }
        isInited = true
    }

    private fun initWidget() {

        drama?.let {

            // The widget opens at drama id it.id and at currentIndex, which comes from the intent
            // or from onNewIntent.
            dpWidget = DPSdk.factory()
                .createDramaDetail(
                    DPWidgetDramaDetailParams.obtain()
                        .detailConfig(
                            DPDramaDetailConfig.obtain("specific")
                                .hideLeftTopTips(true, null)
                                .hideMore(true)
                                .bottomOffset(5)
                                .listener(object : IDPDramaListener {
                                    override fun onDPPageChange(p0: Int, p1: MutableMap<String, Any>?) {
                                        super.onDPPageChange(p0, p1)

                                        Log.d(TAG, "onDPPageChange:${p1?.toString()}")


                                        p1?.let { map ->
                                            binding.tvIndex.text = "第${map["index"]}集"
                                            binding.tvTitle.text = "${map["title"]}"
                                            // Assumes the SDK puts an Int under "index"; any other
                                            // value makes this cast throw. Later unlock popups and
                                            // onNewIntent compare against the value stored here.
                                            currentIndex = map["index"] as Int

                                            // Re-keys the SDK's page map into the record format:
                                            // drama_id becomes episode_id and index becomes
                                            // episode_index, with is_view fixed to 1.
                                            val recordMap = mapOf<String, Any?>(
                                                "episode_id" to map["drama_id"],
                                                "episode_index" to map["index"],
                                                "episode_total" to map["total"],
                                                "status" to map["status"],
                                                "title" to map["title"],
                                                "cover_image" to map["cover_image"],
                                                "desc" to map["desc"],
                                                "script_name" to map["script_name"],
                                                "script_author" to map["script_author"],
                                                "is_view" to 1,
                                                "source_type" to 20,
                                            )
                                            vm?.dramaRecord(recordMap)

                                        }
                                    }

                                    override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
                                        super.onDPVideoPlay(p0)
                                        // Removing first keeps a single tick chain, and the
                                        // immediate send counts the start of playback as the first
                                        // second.
                                        handle.removeMessages(RECKON_BY_TIME)
                                        handle.sendEmptyMessage(RECKON_BY_TIME)
                                        Log.d(TAG, "onDPVideoPlay:${p0?.toString()}")


                                        // Non-Int values are ignored, so lastIndex keeps the
                                        // previous episode.
                                        val index = p0?.get("index")
                                        if (index is Int) {
                                            lastIndex = index
                                        }
                                    }

                                    override fun onDPVideoCompletion(p0: MutableMap<String, Any>?) {
                                        super.onDPVideoCompletion(p0)
                                        Log.d(TAG, "onDPVideoCompletion:${p0?.toString()}")
                                        p0?.apply {
                                            videoCompletion(this)
                                        }
                                    }

                                    override fun onDPVideoPause(p0: MutableMap<String, Any>?) {
                                        super.onDPVideoPause(p0)
                                        // Removes only pending ticks; counters keep their values
                                        // and resume on continue.
                                        handle.removeMessages(RECKON_BY_TIME)
                                        Log.d(TAG, "onDPVideoPause:${p0?.toString()}")

                                    }

                                    override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
                                        super.onDPVideoContinue(p0)
                                        // Delayed by one second, so the resumed second is not
                                        // counted twice at once.
                                        handle.sendEmptyMessageDelayed(RECKON_BY_TIME, 1000)

                                        Log.d(TAG, "onDPVideoContinue:${p0?.toString()}")

                                    }

                                    override fun onDPVideoOver(p0: MutableMap<String, Any>?) {
                                        super.onDPVideoOver(p0)
                                        // Ends the tick chain when playback is over, freezing all
                                        // watch counters.
                                        handle.removeMessages(RECKON_BY_TIME)

                                        Log.d(TAG, "onDPVideoOver:${p0?.toString()}")

                                    }

                                    override fun isNeedBlock(
                                        p0: DPDrama?,
                                        p1: Int,
                                        p2: MutableMap<String, Any>?
                                    ): Boolean {
                                        if (p0 == null) return false

                                        Log.d(TAG, "isNeedBlock: index = $p1")
                                        // An episode plays freely when its index is within the
                                        // free limit from AppConstant.freeSet or appears in
                                        // mUnlockedIndexes; otherwise the SDK blocks it and
                                        // calls showAdIfNeeded.
                                        return p1 > mFreeEpisodeLimit && !mUnlockedIndexes.contains(p1)
                                    }

                                    override fun showAdIfNeeded(
                                        p0: DPDrama?,
                                        p1: IDPDramaListener.Callback?,
                                        p2: MutableMap<String, Any>?
                                    ) {
                                        super.showAdIfNeeded(p0, p1, p2)
                                        if (p0 == null) return
                                        Log.d(TAG, "showAdIfNeeded:${p2?.toString()}")
                                        if (p2 == null) return
                                        val index = p2["index"]
                                        // This local value shadows the currentIndex field, and it
                                        // falls back to 1 when the SDK gives no Int index.
                                        val currentIndex = if (index is Int) index else 1
                                        XPopup.Builder(this@DramaDetailActivity)
                                            .hasShadowBg(false)
                                            .asCustom(
                                                UnlockGatherPopupViewV5(this@DramaDetailActivity, p0, currentIndex, EpisodeUnlockAdListener(p1, this@DramaDetailActivity, currentIndex, p2))
                                            ).show()
                                    }
                                })
                        )
                        .id(it.id)
                        .index(currentIndex)
                )
        }
    }

    /**
     * Reports a finished episode using the SDK's drama_id and index; the response handling belongs
     * to EpisodeCompletionReportObserver.
     */
    private fun videoCompletion(it: MutableMap<String, Any>) {

        val map = mapOf<String, Any?>(
            "episode_id" to it["drama_id"],
            "episode_index" to it["index"],
        )

        val single = ApiFactory.getApi().user_drama_view(map)
            .switchThread()
            .subscribeWith(EpisodeCompletionReportObserver())
        single.addIntoComposite(disposable)
    }

    //每秒计时
    private val handle = object : Handler(Looper.getMainLooper()) {
        // Each RECKON_BY_TIME tick adds one second to every watch counter and then posts the next
        // tick, so counting runs until pause, over or onDestroy removes the message. Red packet
        // progress is skipped while tvAll shows the claim label.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                RECKON_BY_TIME -> {
                    lookTime++
                    lookTimeDrama++
                    look20minute++

                    if (binding.tvAll.text != "去领取") {
                        // redLookTime is frozen while a packet is asked for and while the PAG
                        // reward animation plays, so those seconds do not count toward the next.
                        if (!pagStart) redLookTime++
                        handleRedProgress()
                    }


                    // 20*60 = 1200 ticks, about twenty minutes of playback; minuteGiftPack resets
                    // look20minute to zero before its request, so a slow or failed response does
                    // not fire it again on the next tick.
                    if(look20minute >= 20*60){
                        minuteGiftPack()
                    }



                    // Counts continuously across episodes: 60 ticks send one on_time report, then
                    // the count restarts.
                    if (lookTimeDrama >= 60) {
                        onTime()
                        lookTimeDrama = 0
                    }

                    // Posted last, so every counter update for this second is done before the next
                    // tick is queued.
                    sendEmptyMessageDelayed(RECKON_BY_TIME, 1000)

                }
            }
        }
    }

    /**
     * Asks for the twenty minute reward and pops the reward dialog when the response's num is
     * below 5.
     */
    private fun minuteGiftPack(){
        look20minute = 0
        val single = ApiFactory.getApi().get_line_reward()
            .switchThread()
            .subscribeWith(object :BaseObserver<DramaRedBean>(){
                override fun onSuccess(data: DramaRedBean?) {
                    data?.apply {
                        // For example, num 4 shows the dialog, while num 5 or more shows nothing.
                        if(num < 5){
                            XPopup.Builder(this@DramaDetailActivity)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(Details20SpeciesPopView(this@DramaDetailActivity)).show()
                        }
                    }
                }

            })
        single.addIntoComposite(disposable)
    }


    /**
     * The episode most recently shown by the widget. It starts as the intent's index and is
     * updated on every page change.
     */
    private var currentIndex = 1

    private var lastIndex = 1


    /**
     * Episodes with an index up to this value play without blocking in isNeedBlock.
     */
    private var mFreeEpisodeLimit = AppConstant.freeSet
    /**
     * Shared by isNeedBlock, the episode picker, the unlock observer and toUnlock; entries may
     * repeat, which contains tolerates.
     */
    private var mUnlockedIndexes = mutableListOf<Int>()

    private fun onTime() {
        if (!UserManage.getInstance().isLogin()) return
        val single = ApiFactory.getApi().on_time()
            .switchThread()
            .subscribeWith(WatchMinuteReportObserver())
        single.addIntoComposite(disposable)
    }


    /**
     * Unlocks AppConstant.unlockSet episodes starting at index. For example, index 5 with
     * unlockSet 3 adds 5, 6 and 7. They are added locally before the login check, so a logged-out
     * user can play them in this session, but only a logged-in user's unlock is recorded.
     */
    fun toUnlock(map: Map<String, Any?>, index: Int) {
        val unlockIndexes =
            (index until (index + AppConstant.unlockSet)).toList()
        unlockIndexes.forEach {
            mUnlockedIndexes.add(it)
        }
        if (!UserManage.getInstance().isLogin()) return
        val dramaMap = mapOf<String, Any?>(
            "episode_id" to map["drama_id"],
            "episode_index" to unlockIndexes,
            "episode_total" to map["total"],
            "status" to map["status"],
            "title" to map["title"],
            "cover_image" to map["cover_image"],
            "desc" to map["desc"],
            "script_name" to map["script_name"],
            "script_author" to map["script_author"],
            "is_unlock" to 1,
            "source_type" to 20,
        )
        Log.d(TAG, "toUnlock: " + GsonUtils.toJson(dramaMap))
        // Sends the whole index list as episode_index in one record, with is_unlock set to 1.
        vm?.dramaRecordAll(dramaMap)
    }

    /**
     * Tears down everything this screen started: the widget, the ad manager, the media player and
     * the tick handler. It also posts DramaDetailFinish to EventBus subscribers before
     * unregistering this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
        EventBus.getDefault().post(EventMessage<Any?>(EventConstant.DramaDetailFinish, null))
        rewardVideoManage.onDestroy()

        try {
            // Wrapped in try so a player in an invalid state cannot stop the rest of the cleanup.
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A null token removes every pending tick and runnable, including a queued reward-label
        // hide.
        handle.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)

    }


    private fun setUser(userMesBean: UserMesBean) {

    }


}
