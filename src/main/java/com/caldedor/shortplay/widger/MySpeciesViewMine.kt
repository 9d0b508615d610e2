/*
 * Shows the balance count in tv_specie and its converted worth in tv_money, and a tap on
 * tv_extract opens the withdrawal screen for a logged-in user or a login dialog otherwise. Updates
 * arrive through the default EventBus, which is registered in onAttachedToWindow and released in
 * onDetachedFromWindow. Messages posted while the view is detached are not received, and the text
 * keeps whatever it showed last.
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
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.ExtractMoneyActivityV3
import com.caldedor.shortplay.dialog.WeChatLoginDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MySpeciesViewMine @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_species_mine, this)
        // Login state is read at tap time, so it reflects any login that happened after the view
        // was built.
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

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        val tvSpecie = findViewById<TextView>(R.id.tv_specie) ?: return
        // Both views must be present; a missing tv_money returns before tv_specie is touched.
        val tvMoney = findViewById<TextView>(R.id.tv_money) ?: return
        if (eventMessage.type == EventConstant.LoginSuccess) {
            // Type 2 with false data shows the default 200 and what 200 is worth.
            if (!eventMessage.data) {
                tvSpecie.text = "200"
                tvMoney.text = "≈${CalculateUtils.species2Dollar(200)}元"
            }
        } else if (eventMessage.type == EventConstant.UserMesBean) {
            // The message payload is not used in this branch; the balance comes from UserManage,
            // and a null userMes leaves both texts unchanged.
            val data = UserManage.getInstance().userMes
            if (data != null) {
                tvSpecie.text = data.balance.toString()
                tvMoney.text = "≈${CalculateUtils.species2Dollar(data.balance)}元"
            }
        }
    }
}
