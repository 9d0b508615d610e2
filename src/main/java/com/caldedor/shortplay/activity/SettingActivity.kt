/*
 * Builds the settings screen. The logout and account-cancellation buttons each ask for
 * confirmation in an XPopup dialog, then clear the local session through UserManage and reopen
 * MainActivity. Cancellation first calls the server's authCancel endpoint. The version label shows
 * the app version and opens AppInformationActivity on a fast double tap. The privacy label gets
 * two clickable links that open WebViewActivity. The activity registers with the default EventBus
 * in doInit and unregisters in onDestroy, so downSuccess only gets events between those calls.
 */
package com.caldedor.shortplay.activity

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.caldedor.basemodel.base.BaseMVVMActivity
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.base.BaseViewModel
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.addIntoComposite
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.extension.toast
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.net.UrlConfig
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.databinding.ActivitySettingBinding
import com.lxj.xpopup.XPopup

import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SettingActivity : BaseMVVMActivity<BaseViewModel, ActivitySettingBinding>() {
    /**
     * Starts at 0 and is set to 2 when an ApkDownloadSuccess event arrives.
     */
    private var isDownload = 0
    /**
     * Time in milliseconds of the last recorded version-label tap; 0 means no tap has been
     * recorded yet.
     */
    private var time: Long = 0
    private var downloadUrl: String = ""
    private var apkMD5: String = ""
    private var versionName = ""
    private var clickable: Boolean = false

    override fun getViewBinding(): ActivitySettingBinding =  ActivitySettingBinding.inflate(layoutInflater)

    override fun doInit() {
        EventBus.getDefault().register(this)

        binding.sbLogout.setOnClickListener {
            XPopup.Builder(this).asConfirm("是否退出登录", "退出登录不会删除您的数据，下次登录依然可以使用本账号") {
                // Logout only clears the local session, with no server call, unlike logoff.
                UserManage.getInstance().logOut()
                startActivity(Intent(this, MainActivity::class.java))
            }
                .show()
        }
        binding.sbLogoff.setOnClickListener {
            XPopup.Builder(this)
                .asConfirm(
                    "确认是否注销账号",
                    "注销后帐号相关数据将被永久删除，且无法恢复，包括但不限于\n1.帐号上所有未提现金币将被永久清零\n2.收藏、评论、关注等数据将被永久删除\n3.同一微信帐号6个月内无法再次注册"
                ) {
                    logoff()
                }
                .show()
        }
        binding.tvAppVersion.text = "版本号:v" + AppUtils.getAppVersionName()
        binding.tvAppVersion.setOnClickListener {
            // A first tap at 1000 ms stores 1000. A tap at 1080 comes 80 ms later, which is under
            // the 100 ms limit, so the info screen opens. A tap at 1250 instead is 250 ms later,
            // so 1250 becomes the new reference time.
            if (time == 0L) {
                time = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - time < 100) {
                    startActivity(Intent(this, AppInformationActivity::class.java))
                } else {
                    time = System.currentTimeMillis()
                }
            }
        }
        initPrivacyTv(binding.tvPrivacy)
    }

    /**
     * Asks the server to cancel the account. Only onSuccess clears the local session and reopens
     * MainActivity; any other outcome goes to BaseObserver, and the user stays logged in locally.
     * The subscription is added to the inherited disposable composite.
     */
    private fun logoff() {
        ApiFactory.getApi().authCancel()
            .switchThread()
            .subscribeWith(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    toast("账号注销成功")
                    UserManage.getInstance().logOut()
                    startActivity(
                        Intent(
                            this@SettingActivity,
                            MainActivity::class.java
                        )
                    )
                }
            })
            .addIntoComposite(disposable)
    }

    // 初始化 TextView 内容
    private fun initPrivacyTv(tv: TextView) {
        tv.setLineSpacing(8f, 1f) //行间距设置
        tv.movementMethod = LinkMovementMethod.getInstance() //这里必须设置,不用无法进行超链接点击
        // Clearing the text first stops a repeated call from appending the links twice.
        tv.text = ""
        tv.append(generateSpan("《用户协议》", UrlConfig.agreement))
        tv.append("和")
        tv.append(generateSpan("《隐私政策》", UrlConfig.privacy))
    }

    //生成超链接样式
    private fun generateSpan(name: String, url: String): SpannableStringBuilder {
        // Both spans cover the whole name, from 0 to name.length, and are exclusive at both ends.
        // Text appended after the link, such as the joining word, gets neither the colour nor the
        // click handler.
        val builder = SpannableStringBuilder(name)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#009AFF"))//设置文字的前景色
        builder.setSpan(colorSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val context = view.context
                val intent = Intent(context, WebViewActivity::class.java)
                // Lets the start succeed even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The link address goes under "url", and the link text, brackets included, goes
                // under "webTitle".
                intent.putExtra("url", url)
                intent.putExtra("webTitle", name)
                context.startActivity(intent)
            }
        }
        builder.setSpan(clickableSpan, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the ApkDownloadSuccess type is handled; every other event type is ignored.
     */
    @Subscribe
    fun downSuccess(eventMessage: EventMessage<Objects>) {
        when (eventMessage.type) {
            EventConstant.ApkDownloadSuccess -> {
                isDownload = 2
            }
        }
    }

}
