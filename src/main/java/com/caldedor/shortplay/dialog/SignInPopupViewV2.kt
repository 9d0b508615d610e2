/*
 * Full-screen daily sign-in popup. It shows the maximum account money from the app init data, and
 * the submit button sends the sign request; on success it shows the returned amount and closes. It
 * registers with EventBus in onCreate and unregisters in doAfterDismiss. doAfterDismiss also
 * releases the media player, drops the pending request and clears handler callbacks, so that
 * teardown must run after every dismiss.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.DaySignBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.StatisticsHelper
import com.caldedor.basemodel.util.ToastExperience
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SignInPopupViewV2(context: Context) : FullScreenPopupView(context) {
    /**
     * Holds the sign request so that clearing it on dismiss stops callbacks from reaching a closed
     * popup.
     */
    private val disposable = CompositeDisposable()
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // MediaPlayer throws IllegalStateException when stop is called in some states; catching it
        // here lets the disposable, handler and EventBus cleanup below still run.
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        disposable.clear()
        handlerPop.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    private val mediaPlayer by lazy {
        MediaPlayer()
    }
    private val handlerPop = Handler(Looper.getMainLooper())

    override fun getImplLayoutId(): Int = R.layout.pop_sign_inv2

    var tvMoney: TextView? = null
    var tvSubmit: TextView? = null

    /**
     * No thread mode is given, so EventBus calls this on the posting thread; only a needUpDate
     * event closes the popup.
     */
    @Subscribe
    fun needUpdate(msg: EventMessage<Any>) {
        when (msg.type) {
            EventConstant.needUpDate -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        StatisticsHelper.track(11016)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        tvMoney = findViewById(R.id.tv_max_money)
        tvSubmit = findViewById(R.id.tv_submit)

        val appInit = UserManage.getInstance().appInit
        // Without init data, the layout's own text stays in place.
        if (appInit != null) {
            tvMoney?.text = appInit.maxAccountMoney.toInt().toString()
        }
        tvSubmit?.setOnClickListener {
            // Disabled to block duplicate sign requests while one is in flight; both onError and
            // onSuccess enable it again.
            tvSubmit?.isEnabled = false
            StatisticsHelper.track(11017)
            getSign()
        }

    }

    private fun getSign() {
        ApiFactory.getApi().sign()
            .switchThread()
            .subscribeWith(
                object :
                    BaseObserver<DaySignBean>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        tvSubmit?.isEnabled = true
                    }

                    override fun onSuccess(data: DaySignBean?) {
                        tvSubmit?.isEnabled = true
                        val amount = data?.user_wallet?.record?.amount
                        // If the reply carries no amount, the popup stays open and can be
                        // submitted again.
                        if (amount != null) {
                            ToastExperience(context).setText(amount.toString()).show()
                            dismiss()
                        }
                    }
                }
            ).addIntoComposite(disposable)
    }
}
