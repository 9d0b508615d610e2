/*
 * Runs a reward-progress ring over a short-video draw feed. initDrawWidget builds the feed widget
 * and puts its fragment into fl_container; the widget's play and continue callbacks start a chain
 * of 100 ms ticks (message 1) on a main-looper Handler, and its pause and over callbacks stop that
 * chain. Each tick raises tickCount and redraws ring rcp and the round number. At every multiple
 * of 100, startExperience shows a login hint to guests or a floating label to logged-in users. A
 * guest's chain stalls after the first round until loginSuccess restarts it; at 300, showReceive
 * swaps in the open button and the pulse animator starts.
 */
package com.caldedor.shortplay.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.UserMesBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.databinding.FragmentDrawBinding
import com.caldedor.shortplay.dialog.WeChatLoginDialog
import com.caldedor.shortplay.util.DPHolder

import org.greenrobot.eventbus.Subscribe

class DrawFragment : BaseDanceFragment<BaseViewModel, FragmentDrawBinding>() {
    companion object {
        const val TAG = "DrawFragment"
        fun newInstance(): Fragment = DrawFragment()
    }

    /**
     * Starts at 1, so the first tick makes it 2 and the ring shows 2; reaching 300 takes 299
     * ticks, about 29.9 s of playback.
     */
    private var tickCount = 1

    /**
     * Pulse on the open-packet icon, built in initView. Every tick calls start or cancel on it, so
     * initView has to run before the first tick.
     */
    lateinit var animator: ObjectAnimator

    // The guest's bouncing login hint, kept so that it can be stopped
    private var hintAnimator: Animator? = null

    // Whether a video is playing, between play or continue and pause or over
    private var isPlaying = false

    // Ticks every 100 ms while a video plays; each 100 ticks fill one progress round, 300 unlock the red packet
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // At 300 the count is done; later plays add nothing.
            if (!isAdded || tickCount >= 300) return

            // A guest only advances until tickCount reaches 100. While tickCount is 100–199, ticking stops and
            // the ring shows full until login restarts it.
            if (UserManage.getInstance().isLogin() || tickCount / 100 != 1) {
                tickCount++
                var progress = tickCount % 100
                if (progress == 0) progress = 100
                // Fires at 100, 200 and 300. A guest only ever reaches 100, because the next tick
                // lands in the stalled branch.
                if (tickCount % 100 == 0) {
                    startExperience()
                }
                binding.rcp.setCurrent(progress)
                // Round number shown to the user. For example, tickCount 150 shows 2.
                binding.tvCurrent.text = (tickCount / 100 + 1).toString()

                if (tickCount >= 300) {
                    // Drops any other queued tick so the chain ends; the early return at the top
                    // keeps later plays from advancing the count.
                    removeMessages(1)
                    showReceive()
                    // From here on the pulse keeps running; only onDestroy cancels it, since the
                    // cancel below is reached only below 300.
                    animator.start()
                } else {
                    // Keeps the pulse stopped while the count is below 300.
                    animator.cancel()
                    // Only this line re-posts, so a single message carries the chain forward; play
                    // and continue post only when none is queued.
                    sendEmptyMessageDelayed(1, 100)
                    // Runs on every tick, so the waiting views are reset each time.
                    showWait()
                }
            } else {
                // Nothing is re-posted here, so no message 1 stays queued. That lets loginSuccess,
                // or the next play or continue, start a fresh chain.
                binding.rcp.setCurrent(100)
            }
        }
    }

    private fun startExperience() {
        // Called at each round end. A guest gets a hint that bounces 20 px down and back every 300
        // ms without end. A logged-in user's llTen label rises 100 px once over one second and is
        // hidden when the animation ends.
        if (!UserManage.getInstance().isLogin()) {
            binding.btRedHint.text = "登录领现金红包"
            binding.btRedHint.show()
            binding.btRedHint.clearAnimation()
            // This is a local animator and does not replace the pulse animator field; it is kept
            // as hintAnimator.
            val animator =
                ObjectAnimator.ofFloat(binding.btRedHint, "translationY", 0f, 20f)
            animator.duration = 300
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.start()
            hintAnimator = animator
        } else {
            // clearAnimation only clears view Animations, so the ObjectAnimator on the hint is
            // stopped through hintAnimator instead.
            binding.btRedHint.clearAnimation()
            hintAnimator?.cancel()
            binding.llTen.show()
            val animator =
                ObjectAnimator.ofFloat(binding.llTen, "translationY", 0f, -100f)
            animator.duration = 1000
            animator.repeatCount = 0
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.llTen.hide(false)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        }
    }

    private fun getUser() {
        if (!UserManage.getInstance().isLogin()) return
        ApiFactory.getApi().user(UserManage.getInstance().getUserinfo().id)
            .switchThread().subscribeWith(object : BaseObserver<UserMesBean>() {
                override fun onSuccess(data: UserMesBean?) {
                    UserManage.getInstance().saveUserMes(data)
                }
            }).addIntoComposite(disposable)
    }

    /**
     * Swaps the waiting ring for the open-packet button; showWait does the exact reverse.
     */
    private fun showReceive() {
        // Transparent clears the progress background while the open button is shown.
        binding.flRed.setBackgroundColor(Color.TRANSPARENT)
        binding.llOpenNum.hide()
        binding.rcp.hide()
        binding.ivRed.hide()
        binding.flOpenRed.show()
    }

    private fun showWait() {
        binding.flRed.setBackgroundResource(R.drawable.bg_red_pro)
        binding.llOpenNum.show()
        binding.rcp.show()
        binding.ivRed.show()
        binding.flOpenRed.hide()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDrawBinding {
        // Inflating without the container means the layout's root params are not resolved against
        // a parent.
        return FragmentDrawBinding.inflate(inflater)
    }

    override fun initView() {
        val scaleXHolder = PropertyValuesHolder.ofFloat(
            View.SCALE_X, 1.0f, 1.3f, 1.0f
        )
        val scaleYHolder = PropertyValuesHolder.ofFloat(
            View.SCALE_Y, 1.0f, 1.3f, 1.0f
        )
        // Pulses the open-packet icon between scale 1.0 and 1.3. It only starts once tickCount reaches
        // 300.
        animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivOpenRed, scaleXHolder, scaleYHolder)
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE

        // Guests get the login dialog, and a logged-in user who taps before 300 sees a hint for
        // 1.5 s. The hider is posted on handle rather than on the view, so onDestroy's
        // removeCallbacksAndMessages also drops it.
        binding.ivRed.setOnClickListener {
            if (!UserManage.getInstance().isLogin()) {
                WeChatLoginDialog(context).show()
                return@setOnClickListener
            }
            if (tickCount < 300) {
                binding.btRedHint.text = "红包还没有准备好"
                binding.btRedHint.show()
                handle.postDelayed({
                    binding.btRedHint.hide()
                }, 1500)
            }
        }
    }

    /**
     * dpWidget is the base-class field. Of the listener callbacks, only play, continue, pause and
     * over drive the tick chain; the rest just log.
     */
    override fun initDrawWidget() {
        dpWidget = DPHolder.getInstance().buildDrawWidget(
            DPWidgetDrawParams.obtain().titleTopMargin(100).drawContentType(1)
                .hideClose(true, null)
                .listener(object : IDPDrawListener {
                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                        Log.d(TAG, "onDPRequestSuccess")
                    }

                    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
                        Log.d(TAG, "onDPRequestFail")
                    }

                    override fun onDPRequestStart(map: Map<String, Any>?) {
                        Log.d(TAG, "onDPRequestStart")
                    }

                    override fun onDPClose() {
                        Log.d(TAG, "onDPClose")
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoPlay")
                        isPlaying = true
                        // The guard keeps a single chain; a second chain would raise tickCount by
                        // 2 every 100 ms.
                        if (!handle.hasMessages(1)) {
                            handle.sendEmptyMessage(1)
                        }
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoPause")
                        isPlaying = false
                        // tickCount is kept, so the next play or continue resumes from the same
                        // count.
                        handle.removeMessages(1)
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoContinue")
                        isPlaying = true
                        if (!handle.hasMessages(1)) {
                            handle.sendEmptyMessage(1)
                        }
                    }

                    // Completion leaves the chain running; only pause and over stop it.
                    override fun onDPVideoCompletion(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoCompletion: ")
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        Log.d(TAG, "onDPVideoOver")
                        isPlaying = false
                        handle.removeMessages(1)
                    }

                    override fun onDPRefreshFinish() {
                        Log.d(TAG, "onDPRefreshFinish")
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickAvatar")
                    }


                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickAuthorName")
                    }

                    override fun onDPClickShare(map: MutableMap<String, Any>?) {
                        Log.d(TAG, "onDPClickShare " + map)
                    }

                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickLike")
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        Log.d(TAG, "onDPClickComment")
                    }
                })
        )
        if (dpWidget != null) {
            // childFragmentManager throws if the fragment is not attached, so a detached fragment
            // skips the transaction.
            if (!isAdded) return
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.fl_container, dpWidget!!.fragment)
            // Commits at once, so the widget's fragment is in place when this returns, and no
            // exception is thrown if state was already saved.
            beginTransaction.commitNowAllowingStateLoss()
        }
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        // Type 2 with true data means a login succeeded. Ticking resumes from where it stopped,
        // while a video plays and no tick chain runs yet.
        if (eventMessage.type == EventConstant.LoginSuccess && eventMessage.data) {
            binding.btRedHint.hide()
            if (isPlaying && !handle.hasMessages(1)) {
                handle.sendEmptyMessage(1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending ticks and the hint hider, and stops the endless animators, so they don't
        // touch the binding after the fragment is destroyed.
        handle.removeCallbacksAndMessages(null)
        hintAnimator?.cancel()
        // The guard covers a fragment that is destroyed before initView has assigned the lateinit
        // animator.
        if (::animator.isInitialized) animator.cancel()
    }
}
