/*
 * Shows the balance and its converted worth as a single line of text. The text is updated from
 * login and user-info messages on the default EventBus while the view is attached to a window, and
 * there is no tap handling.
 */
package com.caldedor.shortplay.widger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.util.CalculateUtils
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SpeciesView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_species, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription lasts only until onDetachedFromWindow, so the text is not updated while
        // the view is off screen.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Boolean>) {
        // If the inflated layout has no tv_species, the handler returns early.
        val tvSpecies = findViewById<TextView>(R.id.tv_species) ?: return
        if (eventMessage.type == EventConstant.LoginSuccess) {
            if (!eventMessage.data) {
                // Type 2 with false data resets to 200 and what 200 is worth.
                tvSpecies.text = "200≈${CalculateUtils.species2Dollar(200)}元"
            }
        } else if (eventMessage.type == EventConstant.UserMesBean) {
            // The balance comes from UserManage rather than the message data, and a null userMes
            // keeps the previous text. For example, a balance of 350 reads "350≈X元", where X is
            // species2Dollar(350).
            val data = UserManage.getInstance().userMes
            if (data != null) {
                tvSpecies.text =
                    "${data.balance}≈${CalculateUtils.species2Dollar(data.balance)}元"
            }
        }
    }
}
