/*
 * Shows the balance and its converted worth as one line of text, and sends a tap on tv_extract
 * either to the withdrawal screen or to a login dialog. The view is subscribed to the default
 * EventBus only while it is attached to a window, so login and user-info messages update the text
 * only during that time. The balance shown is read from UserManage when the event arrives, not
 * taken from the message.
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

class MySpeciesView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_species, this)
        // Login state is checked on each tap rather than when the layout is inflated, so a login
        // that happens later changes what the next tap does.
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
        // This is paired with unregister on detach, so a view removed from the window keeps no
        // subscription on the shared default bus.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        // If the inflated layout has no tv_species, the handler returns without changing anything.
        val tvSpecies = findViewById<TextView>(R.id.tv_species) ?: return
        // Type 2 with false data resets to 200 and what 200 is worth; type 2 with true data leaves
        // the text unchanged.
        if (eventMessage.type == EventConstant.LoginSuccess) {
            if (!eventMessage.data) {
                tvSpecies.text = "200≈${CalculateUtils.species2Dollar(200)}元"
            }
        } else if (eventMessage.type == EventConstant.UserMesBean) {
            // For the user-info message the Boolean payload is ignored and the balance comes from
            // UserManage; a null userMes leaves the previous text in place.
            val data = UserManage.getInstance().userMes
            if (data != null) {
                // The raw number is shown before the converted amount.
                tvSpecies.text =
                    "${data.balance}≈${CalculateUtils.species2Dollar(data.balance)}元"
            }
        }
    }
}
