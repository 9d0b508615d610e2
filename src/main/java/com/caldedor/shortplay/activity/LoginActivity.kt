/*
 * WeChat login screen. The login button only toasts until the privacy checkbox view is selected,
 * and the agreement and privacy links open WebViewActivity with url and webTitle extras. Login
 * then asks WechatHelper for authorisation and sends its result string to wxLogin as the code. On
 * a non-null answer the token and user are saved, LoginSuccess is posted on EventBus, MainActivity
 * opens and this screen finishes.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.graphics.Color

import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.bean.WxLogin
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivityLoginBinding
import com.caldedor.shortplay.wechatCallback.WechatHelper
import com.caldedor.shortplay.wechatCallback.WechatLoginCallback

import org.greenrobot.eventbus.EventBus

/**
 * 微信登录：WeChat gives a code, the app's login endpoint turns it into token + user, both are
 * cached by UserManage, then the main screen opens.
 */
class LoginActivity : BaseMVVMActivity<BaseViewModel, ActivityLoginBinding>() {

    override fun getViewBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun doInit() {
        binding.ivPrivacySel.setOnClickListener {
            // The view's selected flag is the only record of consent, and the login button reads
            // it. The background colour just mirrors the flag.
            it.isSelected = !it.isSelected
            it.setBackgroundColor(Color.parseColor(if (it.isSelected) "#07C160" else "#CCCCCC"))
        }
        binding.tvAgreement.setOnClickListener { openWeb(UrlConfig.agreement, "用户协议") }
        binding.tvPrivacy.setOnClickListener { openWeb(UrlConfig.privacy, "隐私政策") }
        binding.llLogin.setOnClickListener {
            if (!binding.ivPrivacySel.isSelected) {
                toast("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            // The callback is set on the WechatHelper instance before login() is called, so it is
            // in place when the WeChat result arrives.
            WechatHelper.getInstance()
                .setWechatLoginCallback(object : WechatLoginCallback {
                    override fun onSuccess(result: String?) {
                        //微信授权成功，用 code 登录
                        login(result)
                    }

                    override fun onFailure(msg: String?) {
                        // A null message falls back to a generic failure toast.
                        toast(msg ?: "微信登录失败")
                    }
                })
                .login()
        }
    }

    private fun login(code: String?) {
        ApiFactory.getApi().wxLogin(mapOf("code" to code))
            .switchThread()
            .subscribeWith(object : BaseObserver<WxLogin?>() {
                override fun onSuccess(data: WxLogin?) {
                    // A null answer leaves the user on this screen with nothing saved.
                    if (data == null) return
                    // The token and user are saved before the event is posted and MainActivity
                    // starts, so anything reacting to LoginSuccess finds them in UserManage.
                    UserManage.getInstance().saveToken(data.token)
                    UserManage.getInstance().saveUser(data.userinfo)
                    EventBus.getDefault().post(EventMessage(EventConstant.LoginSuccess, true))
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    // Finishing removes the login screen, so pressing back from MainActivity does
                    // not return to it.
                    finish()
                }
            })
            .addIntoComposite(disposable)
    }

    private fun openWeb(url: String, title: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("webTitle", title)
        startActivity(intent)
    }
}
