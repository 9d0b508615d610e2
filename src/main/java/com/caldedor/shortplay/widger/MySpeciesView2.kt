/*
 * Shows the balance count in tv_species and its converted worth in tv_money, and routes a tap on
 * tv_extract to the withdrawal screen or to a login dialog depending on login state at tap time.
 * Balance updates come from login and user-info messages on the default EventBus, which reach
 * loginSuccess only between attach and detach. setDes and hideTitle change the tv1 caption
 * directly and do not depend on the bus subscription or on attachment.
 */
package com.caldedor.shortplay.widger

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.ExtractMoneyActivityV3
import com.caldedor.shortplay.dialog.WeChatLoginDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MySpeciesView2 @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_speciesv2, this)
        findViewById<View>(R.id.tv_extract).setOnClickListener {
            if (UserManage.getInstance().isLogin) {
                context?.startActivity(Intent(context, ExtractMoneyActivityV3::class.java))
            } else {
                WeChatLoginDialog(context).show()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    fun setDes(des: String) {
        // The nullable lookup turns this into a no-op when the layout has no tv1.
        findViewById<TextView?>(R.id.tv1)?.text = des
    }

    fun hideTitle() {
        // Nothing in this class makes the caption visible again once it is hidden here.
        findViewById<TextView?>(R.id.tv1)?.hide()
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        val tvSpecies = findViewById<TextView>(R.id.tv_species) ?: return
        // Both views must exist; if tv_money is missing, the method returns before tv_species is
        // updated.
        val tvMoney = findViewById<TextView>(R.id.tv_money) ?: return
        // Type 2 with false data resets both views to 200 and its worth; any other type except 6 is
        // ignored.
        if (eventMessage.type == EventConstant.LoginSuccess) {
            if (!eventMessage.data) {
                tvSpecies.text = "200"
                tvMoney.text = "≈${CalculateUtils.species2Dollar(200)}元"
            }
        } else if (eventMessage.type == EventConstant.UserMesBean) {
            val data = UserManage.getInstance().userMes
            if (data != null) {
                // The balance is read from UserManage at event time; a null userMes leaves both
                // views as they were.
                tvSpecies.text = data.balance.toString()
                tvMoney.text = "≈${CalculateUtils.species2Dollar(data.balance)}元"
            }
        }
    }
}
