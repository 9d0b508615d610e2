/*
 * A full-screen real-name form that collects a phone number, an SMS code, a name and an 18-digit
 * ID number. Tapping the code button validates the phone, starts a 60-second countdown that locks
 * the button, and requests a code. If that request fails, the countdown is cancelled. Tapping bind
 * validates the fields and submits them through realName, and success notifies the optional
 * callback and dismisses. Request subscriptions go into one CompositeDisposable, which is cleared
 * together with the timer after dismissal.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.myInterface.PopupCallback
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.shortplay.R
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.FullScreenPopupView
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

open class BindIDCardPopWindowV2(context: Context, val bindSuccessInterFace: PopupCallback?) :
    FullScreenPopupView(context) {
    /**
     * Collects each request's subscription so doAfterDismiss can dispose of any still pending when
     * the popup closes.
     */
    private val disposable = CompositeDisposable()

    private var etName: EditText? = null
    private var etIDCard: EditText? = null
    private var etCode: EditText? = null
    private var tvCode: TextView? = null

    /**
     * Assigned only at the end of onCreate. The code-button listener and doAfterDismiss
     * dereference it with !!, so both depend on onCreate having run.
     */
    private var countDownTimer: CountDownTimer? = null


    override fun getImplLayoutId(): Int = R.layout.pop_id_cardv2

    /**
     * Stops the countdown and disposes of pending requests, so no tick or response updates the
     * dismissed views.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        countDownTimer!!.cancel()
        disposable.clear()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        val etPhone = findViewById<EditText>(R.id.et_phone)
        etName = findViewById<EditText>(R.id.et_name)
        etIDCard = findViewById<EditText>(R.id.et_id_card)
        etCode = findViewById<EditText>(R.id.et_code)
        tvCode = findViewById<TextView>(R.id.tv_code)
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Colour depends only on length. An 11-character entry gets the first colour even
                // if it later fails isMobileSimple, and any other length gets the colour onTick
                // also uses.
                if (s.length == 11) {
                    tvCode!!.setTextColor(Color.parseColor("#FF27A12C"))
                } else {
                    tvCode!!.setTextColor(Color.parseColor("#FF9C9FAC"))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        tvCode!!.setOnClickListener {
            val phoneNum = etPhone.text.toString().trim()
            if (!RegexUtils.isMobileSimple(phoneNum)) {
                Toaster.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            // The countdown starts before the request is sent, so the button locks on the first
            // tap. onError undoes this if sending fails.
            countDownTimer!!.start()
            getPhoneCode(phoneNum)
        }
        findViewById<View>(R.id.tv_bind).setOnClickListener {
            val phoneNum = etPhone.text.toString().trim()
            bindPhone(phoneNum)
        }
        // 60000 ms in total with 1000 ms ticks. onTick shows whole seconds left, for example 59999
        // / 1000 = 59, and keeps the button disabled. onFinish re-enables it and restores its
        // label.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (tvCode != null) {
                    tvCode!!.isEnabled = false
                    tvCode!!.text = String.format("%d 秒后重试", millisUntilFinished / 1000)
                    tvCode!!.setTextColor(Color.parseColor("#FF9C9FAC"))
                }
            }

            override fun onFinish() {
                if (tvCode != null) {
                    tvCode!!.isEnabled = true
                    tvCode!!.text = "获取验证码"
                }
            }
        }
    }

    /**
     * The phone is passed in by the click listener. The other three values are read from their
     * fields at tap time.
     */
    private fun bindPhone(phoneNum: String) {
        val code = etCode!!.text.toString().trim()
        val realName = etName!!.text.toString().trim()
        val idCard = etIDCard!!.text.toString().trim()

        // Checks run in this order: phone, code, name, ID card. Only the first failure is shown,
        // and nothing is sent until all of them pass.
        if (!RegexUtils.isMobileSimple(phoneNum)) {
            Toaster.showShort("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            Toaster.showShort("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(realName)) {
            Toaster.showShort("请输入真实姓名")
            return
        }
        if (!RegexUtils.isIDCard18(idCard)) {
            Toaster.showShort("请输入正确身份证号码")
            return
        }
        // These four keys make up the realName request body.
        val params = HashMap<String, String>()
        params["real_name"] = realName
        params["id_card"] = idCard
        params["mobile"] = phoneNum
        params["code"] = code
        val baseObservable = ApiFactory.getApi().realName(params)
        val baseObserver: BaseObserver<Any?> = object : BaseObserver<Any?>() {
            override fun onSuccess(data: Any?) {
                Toaster.showShort("实名认证成功")
                if (bindSuccessInterFace != null) bindSuccessInterFace.onSuccess()
                dismiss()
            }
        }
        // The returned disposable joins the composite, so dismissing the popup disposes of a
        // submission that has not finished.
        baseObservable
            .switchThread()
            .subscribeWith(baseObserver)!!
            .addIntoComposite(disposable)
    }

    /**
     * Called only after the phone passed isMobileSimple and the countdown has started.
     */
    private fun getPhoneCode(phoneNum: String) {
        val params = HashMap<String, String>()
        params["mobile"] = phoneNum
        val baseObservable = ApiFactory.getApi().sendSmsCode(params)
        val baseObserver: BaseObserver<Any?> = object : BaseObserver<Any?>() {
            // Keeps the button locked after a successful send, while the running countdown goes on
            // updating its label.
            override fun onSuccess(data: Any?) {
                if (tvCode != null) {
                    tvCode!!.isEnabled = false
                }
            }

            // A failed send cancels the countdown early and restores the label so the user can
            // request again at once.
            override fun onError(e: Throwable) {
                super.onError(e)
                countDownTimer!!.cancel()
                tvCode!!.text = "获取验证码"
                if (tvCode != null) {
                    tvCode!!.isEnabled = true
                }
            }
        }
        baseObservable.switchThread()
            .subscribeWith(baseObserver)!!
            .addIntoComposite(disposable)
    }
}
