/*
 * Runs a timed red-envelope rain game. A main-thread handler drives a countdown (message 1), then
 * 31 one-second ticks that each drop one to three envelopes (message 0), and finally asks the
 * server for the reward on the tapped count (message 2). The counters index, countdown, redNum and
 * redAllNum are shared by the handler, the envelope views and startRed, which resets them for each
 * round. Falling views are recycled through sPool. A time stored under RedRainRewardPop when the
 * player leaves blocks a new round for 20 minutes.
 */
package com.caldedor.shortplay.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.DramaRedBean
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.ActivityRedRainBinding
import com.caldedor.shortplay.dialog.RedRainRewardGiveUpPop
import com.caldedor.shortplay.dialog.RedRainRewardPop
import com.caldedor.shortplay.dialog.RedRainWaitRewardPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class RedEnvelopeRainActivity : BaseMVVMActivity<BaseViewModel, ActivityRedRainBinding>() {

    /**
     * Holds detached envelope views waiting for reuse; startAnimation pops from it, and each
     * finished fall pushes its view back.
     */
    val sPool = Stack<View>()

    private var index = 0
    private var countdown = 0
    private var redNum = 0
    /**
     * Number of envelopes dropped so far this round; its parity picks which of the two layers the
     * next one falls in.
     */
    internal var redAllNum = 0

    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // one second of rain: drop 1-3 envelopes, then open the box after 31 ticks
                    if (index > 30) {
                        // Once index passes 30, no further tick is queued; the 3500 ms wait equals
                        // the longest fall set in startAnimation, after which the box opens.
                        sendEmptyMessageDelayed(2, 3500L)
                    } else {
                        index++
                        binding.tvLastTime.text = "剩余时间：${31 - index}s"
                        // Envelopes this second, from 1 to 3, since the upper bound is exclusive.
                        val nextInt = Random.nextInt(1, 4).toLong()
                        // The drops are spaced evenly over the second: for 3 the interval is 333
                        // ms, and take(3) emits at about 333, 666 and 999 ms, each using the
                        // current redAllNum as its index.
                        Observable.interval(1000 / nextInt, TimeUnit.MILLISECONDS)
                            .take(nextInt)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                startAnimation(redAllNum)
                                redAllNum++
                            }
                            .addIntoComposite(disposable)
                        // Queues the next tick, which keeps message 0 pending; onBackPressed
                        // relies on that to tell whether the rain is running.
                        sendEmptyMessageDelayed(0, 1000L)
                    }
                }

                // countdown before the rain starts
                1 -> {
                    // Steps 0 to 2 load the 3, 2 and 1 images; steps 3 and 4 load nothing.
                    when(countdown){
                        0-> GlideUtil.load(this@RedEnvelopeRainActivity,R.drawable.countdown_3,binding.ivCountdown)
                        1-> GlideUtil.load(this@RedEnvelopeRainActivity,R.drawable.countdown_2,binding.ivCountdown)
                        2-> GlideUtil.load(this@RedEnvelopeRainActivity,R.drawable.countdown_1,binding.ivCountdown)
                    }
                    // From step 3 on, the start image replaces the countdown, so it shows for one
                    // second before step 4 hides it and starts the rain.
                    binding.ivRedRainStart.visibility = if(countdown > 2) View.VISIBLE else View.GONE
                    binding.llCountdown.visibility = if(countdown > 2) View.GONE else View.VISIBLE
                    if (countdown == 4) {
                        binding.ivRedRainStart.hide()
                        sendEmptyMessage(0)
                    } else {
                        countdown++
                        sendEmptyMessageDelayed(1, 1000L)
                    }
                }

                2 -> {
                    openBox()
                }
            }

        }
    }


    override fun getViewBinding(): ActivityRedRainBinding =
        ActivityRedRainBinding.inflate(layoutInflater)

    override fun doInit() {
        StatisticsHelper.track(11013)
        val giveUpTime = SPUtils.getInstance().getLong("RedRainRewardPop")
        // A round starts at once if no give-up time is stored or the stored one is over 20 minutes
        // old. Otherwise a wait popup that ignores outside taps and the back key is shown.
        if (System.currentTimeMillis() - giveUpTime > 20 * 60 * 1000L || giveUpTime == 0L) {
            startRed()
        } else {
            XPopup.Builder(this@RedEnvelopeRainActivity)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        // The round starts after that popup closes only if the stored time has
                        // been reset to 0 by then.
                        if (SPUtils.getInstance().getLong("RedRainRewardPop") == 0L) {
                            startRed()
                        }
                    }
                })
                .dismissOnBackPressed(false)
                .asCustom(RedRainWaitRewardPop(this@RedEnvelopeRainActivity)).show()
        }
    }

    /**
     * Resetting all counters first lets a new round follow the reward popup; message 1 then begins
     * the countdown at step 0.
     */
    internal fun startRed() {
        index = 0
        countdown = 0
        redNum = 0
        redAllNum = 0
        handle.sendEmptyMessage(1)
    }

    /**
     * Reports the tapped count as num with is_send 0, then shows the reward popup with the
     * server's num beside the local count.
     */
    private fun openBox() {
        val params = LinkedHashMap<String, Any>()
        params["num"] = redNum
        params["is_send"] = 0
        ApiFactory.getApi().red_rain(params)
            .switchThread()
            .subscribeWith(object : BaseObserver<DramaRedBean?>() {
                override fun onSuccess(data: DramaRedBean?) {
                    data?.run {
                        XPopup.Builder(this@RedEnvelopeRainActivity)
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView) {
                                    super.onDismiss(popupView)
                                    if (SPUtils.getInstance().getLong("RedRainRewardPop") == 0L) {
                                        startRed()
                                    }
                                }
                            })
                            .asCustom(
                                RedRainRewardPop(
                                    this@RedEnvelopeRainActivity,
                                    num,
                                    redNum
                                )
                            ).show()
                    }
                }

            })
            .addIntoComposite(disposable)
    }

    /**
     * Drops one envelope, alternating layers by index: even indexes fall in flDanmu1, odd ones in
     * flDanmu2.
     */
    internal fun startAnimation(index: Int) {
        if (isFinishing) return
        val frameLayout = if (index % 2 == 0) {
            binding.flDanmu1
        } else {
            binding.flDanmu2
        }
        val view = if (sPool.isNotEmpty()) {
            sPool.pop()
        } else {
            LayoutInflater.from(this@RedEnvelopeRainActivity)
                .inflate(R.layout.view_red_rain, frameLayout, false)
        }
        if (view.parent != null) return
        val iv = view.findViewById<ImageView>(R.id.iv_bg)
        // A recycled view's image may have been hidden by an earlier tap, so it is shown again.
        iv.show()
        GlideUtil.load(this@RedEnvelopeRainActivity, R.drawable.ic_red_rain, iv)
        iv.setOnClickListener {
            it.hide()
            redNum++
            binding.tvRedNum.text = redNum.toString()
        }
        view.hide(false)
        frameLayout.addView(view)
        // Posted so the animation reads measuredWidth after the view has been measured; the fall
        // starts one width above the top and ends at the screen height.
        view.post {
            val time = Random.nextInt(501)
            val ofFloat = ObjectAnimator.ofFloat(
                view, "translationY",
                -view.measuredWidth.toFloat(), ScreenUtils.getScreenHeight().toFloat()
            )
            ofFloat.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.show()
                }

                override fun onAnimationEnd(animation: Animator) {
                    frameLayout.removeView(view)
                    sPool.push(view)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            // Fall time is 3000 to 3500 ms, since nextInt(501) yields 0 to 500, and the linear
            // interpolator keeps the speed constant.
            ofFloat.setDuration((time + 3000).toLong())
            ofFloat.setInterpolator(LinearInterpolator())
            ofFloat.start()
        }
    }


    override fun onBackPressed() {
        // Pending message 0 means the rain is running: pause it and ask whether to give up, as
        // continuing, or closing the popup without a choice, resumes the ticks.
        if (handle.hasMessages(0)) {
            handle.removeMessages(0)
            XPopup.Builder(this@RedEnvelopeRainActivity)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        // The hasMessages check stops continueReward and this dismissal from both
                        // queuing a tick, which would start two tick chains and double the drop
                        // rate.
                        if (!isFinishing && !handle.hasMessages(0)) handle.sendEmptyMessage(0)
                    }
                })
                .asCustom(
                    RedRainRewardGiveUpPop(this@RedEnvelopeRainActivity,
                        object : RedRainRewardGiveUpPop.RedRainReward {
                            override fun giveUp() {
                                SPUtils.getInstance()
                                    .put("RedRainRewardPop", System.currentTimeMillis() )
                                finish()
                            }

                            override fun continueReward() {
                                handle.sendEmptyMessage(0)
                            }
                        })
                )
                .show()
        } else {
            // During the countdown or after the last tick, no message 0 is pending, so leaving
            // records the time that blocks a new round for 20 minutes.
            SPUtils.getInstance().put("RedRainRewardPop", System.currentTimeMillis())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handle.removeMessages(0)
        handle.removeMessages(1)
        // Clearing every callback and message also drops a pending box-opening message 2, so the
        // handler no longer touches the destroyed views.
        handle.removeCallbacksAndMessages(null)
    }


}
