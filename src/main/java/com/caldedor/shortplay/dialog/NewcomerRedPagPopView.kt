/*
 * New-user red packet popup that shows the user's points and their money equivalent. On receive it
 * requests a withdrawal, and on success it clears the user's new_type, saves the user, shows a
 * WeChat collection popup with the converted amount and closes. It registers on EventBus in
 * onCreate, unregisters in onDismiss, and closes itself when a needUpDate event arrives. The
 * receive button stays disabled while the request is in flight and is re-enabled on either
 * outcome.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.Userinfo
import com.caldedor.basemodel.bean.WithDrawBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: 动物农场新人红包
 */
class NewcomerRedPagPopView(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_id_newcomer_redpag
    }

    /**
     * Unregisters the subscriber that was registered at the end of onCreate, so the bus stops
     * holding this view.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate() {
        super.onCreate()
        val tvSpecie = findViewById<TextView>(R.id.tv_specie)
        val tvMoney = findViewById<TextView>(R.id.tv_money)
        // With no cached user, both texts keep their layout defaults.
        val userinfo = UserManage.getInstance().userinfo
        if (userinfo != null) {
            tvSpecie.text = userinfo.points.toString()
            tvMoney.text = "≈" + CalculateUtils.species2Dollar(userinfo.points) + " 元"
        }
        findViewById<View>(R.id.tv_receive).setOnClickListener {
            // The user is read again at click time, and with none cached the click does nothing.
            val userinfo = UserManage.getInstance().userinfo
            userinfo?.let {
                walletWithdraw(userinfo)
            }

        }
        EventBus.getDefault().register(this)
    }

    /**
     * Every EventMessage posted on the default bus reaches this handler. Only needUpDate is acted
     * on, and other types are ignored.
     */
    @Subscribe
    fun needUpdate(eventMessage: EventMessage<Any>) {
        when (eventMessage.type) {
            EventConstant.needUpDate -> {
                dismiss()
            }
        }
    }

    private fun walletWithdraw(user: Userinfo) {
        val map = mutableMapOf<String, Any>()
        // The withdrawal type is taken from the user's new_type field.
        map["type"] = user.new_type
        // Disabling the button before the request keeps repeated taps from sending duplicate
        // withdrawals.
        findViewById<View>(R.id.tv_receive).isEnabled = false
        ApiFactory.getApi().walletWithdrawV3(map).switchThread()
            .subscribeWith(object : BaseObserver<WithDrawBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    findViewById<View>(R.id.tv_receive).isEnabled = true
                }

                override fun onSuccess(data: WithDrawBean?) {
                    findViewById<View>(R.id.tv_receive).isEnabled = true
                    val userinfo = UserManage.getInstance().userinfo
                    // new_type is set to 0 and the user is saved, so the stored copy carries the
                    // change.
                    userinfo.new_type = 0
                    UserManage.getInstance().saveUser(userinfo)
                            // The amount shown comes from the points of the user passed in before
                            // the request, not from the freshly read userinfo.
                            XPopup.Builder(this@NewcomerRedPagPopView.context)
                                    .asCustom(
                                            WeChatCollectionPopupView(
                                                    this@NewcomerRedPagPopView.context,
                                                    CalculateUtils.species2Dollar(user.points))
                                    )
                                    .show()

                    dismiss()
                }
            })
    }
}
