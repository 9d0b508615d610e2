/*
 * Floating treasure-box button that makes the user wait out a countdown between openings and, once
 * the box is ready, plays a rewarded ad through RewardVideoManage. initView compares today's date
 * with the date stored under "BoxIsfrist". For a logged-in user, the first creation in a day makes
 * the box ready at once, and any later creation that day starts TimerUtil, which lowers ticksLeft
 * once per second until startAnimator pulses the hint. EventBus events, received only while the
 * view is attached, restart the countdown after a reward, redo the date check after login, or
 * trigger a tap from code. The tap handler tells whether the box is ready by comparing the label
 * text, so the label also acts as state.
 */
package com.caldedor.shortplay.widger

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldedor.basemodel.bean.AdExperienceBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.myInterface.SimpleAdInterface
import com.caldedor.basemodel.util.RewardVideoManage
import com.caldedor.basemodel.util.TimerUtil
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.dialog.ReceiveBoxRewardPop
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.lxj.xpopup.XPopup

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CountdownFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(
        context, attrs, defStyleAttr, defStyleRes
    ) {
    private var tvOpenNum: TextView? = null
    private var ivClick: View? = null
    private var lottie_view: LottieAnimationView? = null
    /**
     * Lazily built formatter whose day strings are the keys of the per-day hidden flag.
     */
    private val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }
    private var timerUtil: TimerUtil? = null
    /**
     * Read once in initView and never refreshed, so a later login compares against the value read
     * at construction.
     */
    private var firstOpenDate = ""
    private var todayTime = ""
    /**
     * Countdown length in ticks; at one tick per second, 300 ticks are 5:00.
     */
    private val COUNT_TIME = 300L
    /**
     * Must be set back to COUNT_TIME before each restart, as both event branches do; otherwise a
     * restarted timer resumes from 0 or below.
     */
    private var ticksLeft = COUNT_TIME
    /**
     * Kept so a new pulse can cancel the old one and detaching can stop it.
     */
    private var pulseAnimator: ObjectAnimator? = null

    init {
        initView(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard keeps a re-attach from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        // Stops the ticking and the endless pulse so neither keeps running against a detached
        // view.
        timerUtil?.timeStop()
        pulseAnimator?.cancel()
    }

    private fun initView(context: Context) {
        // On a valid reward, shows the reward popup with the amount and posts RedReceiveSuccess,
        // which this view's own subscriber receives to restart the countdown.
        val manage = RewardVideoManage(context, object : SimpleAdInterface() {
            override fun onAdClose(isRewardValid: Boolean, adExperienceBean: AdExperienceBean?) {
                super.onAdClose(isRewardValid, adExperienceBean)
                if (isRewardValid && adExperienceBean != null) {
                    XPopup.Builder(context).hasShadowBg(false)
                        .asCustom(ReceiveBoxRewardPop(context, adExperienceBean.amount)).show()
                    EventBus.getDefault().post(EventMessage<Any?>(EventConstant.RedReceiveSuccess, null))
                } else {
                    ToastUtils.showShort("您没有看完广告，无法获得奖励")
                }
            }
        })
        LayoutInflater.from(context).inflate(R.layout.view_countdownfloat, this)
        tvOpenNum = findViewById(R.id.tv_open_num)
        ivClick = findViewById(R.id.iv_click_hint)
        lottie_view = findViewById(R.id.lottie_view)
        // The timer must exist before the date check below may start it.
        initTimerUtil()
        firstOpenDate = SPUtils.getInstance().getString("BoxIsfrist")
        val df = SimpleDateFormat("yyyy-MM-dd")
        todayTime = df.format(Date())
        // A logged-out user gets the login prompt and no timer.
        if (!UserManage.getInstance().isLogin) {
            tvOpenNum?.setText("登录领现金")
        } else {
            //判断是否当日第一次打开
            if (firstOpenDate == todayTime) {
                // The box was already offered today, so the user waits the full 300 ticks.
                timerUtil?.timeStart()
            } else {
                //认为都是第一次打开
                SPUtils.getInstance().put("BoxIsfrist", todayTime)
                this.tvOpenNum?.setText("开宝箱领金币")
            }
        }

        // The ad runs only while the label holds the ready text; otherwise the toast repeats the
        // current label, for example "04:59".
        findViewById<View>(R.id.ll_red_task).setOnClickListener {
            if (UserManage.getInstance().isLogin) {
                if ("开宝箱领金币" == tvOpenNum?.text) {
                    manage.showAd("600")
                } else {
                    toast("${tvOpenNum?.text} 后可打开宝箱领取红包哦～")
                }
            } else {
                WeChatLoginDialog(context).show()
            }
        }

    }

    private fun initTimerUtil() {
        timerUtil = TimerUtil(0, 1000
        ) {
            // Runs once per second; the label shows the time left (mm:ss) and the hint icon is
            // hidden until the countdown ends.
            ticksLeft -= 1
            // Starting from 1, the tick makes 0, so the label turns ready, the timer stops and the
            // pulse begins.
            if (ticksLeft <= 0) {
                this.tvOpenNum?.setText("开宝箱领金币")
                timerUtil?.timeStop()
                //发送动画
                startAnimator()
            } else {
                ivClick?.hide()
                // For example, 65 ticks left gives 65 / 60 = 1 and 65 % 60 = 5, so the label shows
                // "01:05".
                this.tvOpenNum?.setText(String.format("%02d:%02d", ticksLeft / 60, ticksLeft % 60))
            }
        }
    }

    fun showView() {
        val today = simpleDateFormat.format(System.currentTimeMillis())
        // The flag is kept per day in an SPUtils file named after this class, so a true value for
        // today's date keeps the view hidden.
        val hiddenToday = SPUtils.getInstance(this.javaClass.simpleName).getBoolean(today, false)
        if (!hiddenToday) {
            show()
        }
    }

    private fun startAnimator() {
        ivClick?.show()
        // Clears any view animation before the property animator takes over the scale.
        ivClick?.clearAnimation()
        //使用ObjectAnimator实现动画
        val pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f)
        val pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f)
        // Pulses the hint between full and 80% size, 500 ms each way, until the next pulse replaces
        // it or the view is detached.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ivClick, pvhX, pvhY)
        objectAnimator.duration = 500
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.REVERSE
        // Cancelling the old animator first keeps repeated calls from stacking endless animators
        // on the same view.
        pulseAnimator?.cancel()
        pulseAnimator = objectAnimator
        objectAnimator.start()
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Objects>) {
        // One subscriber handles three event types and ignores all others.
        when (eventMessage.type) {
            EventConstant.LoginSuccess -> {
                //判断是否当日第一次打开
                if (firstOpenDate == todayTime) {
                    // The countdown restarts from the full length because a login is not the day's
                    // first opening.
                    ticksLeft = COUNT_TIME
                    timerUtil?.timeStart()
                } else {
                    //认为都是第一次打开
                    SPUtils.getInstance().put("BoxIsfrist", todayTime)
                    this.tvOpenNum?.setText("开宝箱领金币")
                    //发送动画
                    startAnimator()
                }
            }

            EventConstant.RedReceiveSuccess -> {
                //重新启动定时器
                ticksLeft = COUNT_TIME
                // After a reward has been collected, the full wait starts again.
                timerUtil?.timeStart()
            }

            EventConstant.openFloatBox->{//引导开宝箱
                // Runs the normal tap path, so the ad, the toast or the login dialog follows.
                findViewById<View>(R.id.ll_red_task).performClick()
            }
        }

    }
}
