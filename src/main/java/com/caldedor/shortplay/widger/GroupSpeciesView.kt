/*
 * Balance row with a withdraw button: a tap opens ExtractMoneyActivityV3 for a logged-in user and
 * otherwise shows the login dialog. The balance text comes from UserManage's cached user at
 * construction and is refreshed by EventBus events while the view is attached. A UserMesBean event
 * reads the cached balance again, and a LoginSuccess event whose data is false sets a fixed text.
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
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.ExtractMoneyActivityV3
import com.caldedor.shortplay.dialog.WeChatLoginDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GroupSpeciesView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_species_group, this)
        findViewById<View>(R.id.tv_withdrawal).setOnClickListener {
            if (UserManage.getInstance().isLogin) {
                context?.startActivity(Intent(context, ExtractMoneyActivityV3::class.java))
            } else {
                WeChatLoginDialog(context).show()
            }
        } //初始化数据
        // The balance is filled only when a cached user exists; otherwise the layout's own text
        // stays.
        val tvSpecies: TextView = findViewById<TextView>(R.id.tv_species)
        var user = UserManage.getInstance().userMes
        if (user != null) {
            tvSpecies.text = user.balance.toString()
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

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        // Returns early when the layout has no balance view.
        val tvSpecies: TextView? = findViewById<TextView>(R.id.tv_species)
        if (tvSpecies == null)
            return
        if (eventMessage.type == EventConstant.LoginSuccess) { //更新数据
            // Only a false payload changes the text; true leaves it as it is.
            if (!eventMessage.data)
                tvSpecies.text = "200"
        } else if (eventMessage.type == EventConstant.UserMesBean) {
            // Reads the balance from UserManage rather than from the event payload.
            var user = UserManage.getInstance().userMes
            if (user != null) {
                tvSpecies.text = user.balance.toString()
            }
        }
    }
}
