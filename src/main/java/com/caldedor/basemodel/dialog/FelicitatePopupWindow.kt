/*
 * Shows a centered XPopup reward dialog inflated from pop_felicitate. onCreate makes the OK button
 * dismiss the dialog and fills two text lines with HTML that colors the reward amount red.
 */
package com.caldedor.basemodel.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.caldedor.basemodel.R
import com.caldedor.basemodel.util.CalculateUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 奖励领取成功弹窗，展示获得的经验值和金额
 */
class FelicitatePopupWindow(
    context: Context,
    val experience: Long?,
    val money: Long?
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_felicitate

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
        val experienceText = findViewById<TextView>(R.id.tv_experience)
        val moneyText = findViewById<TextView>(R.id.tv_money)
        // When the value is null or zero, the layout's default text stays in place, so only
        // nonzero rewards replace it.
        if (experience != null && experience != 0L) {
            experienceText.text =
                Html.fromHtml("已获得奖励<font color='#FF1717'>${experience}经验值</font>")
        }
        if (money != null && money != 0L) {
            // toInt keeps only the low 32 bits of the Long before CalculateUtils.getBalance
            // formats the amount.
            moneyText.text =
                Html.fromHtml("已获得奖励<font color='#FF1717'>${CalculateUtils.getBalance(money.toInt())}元</font>")
        }
    }
}
