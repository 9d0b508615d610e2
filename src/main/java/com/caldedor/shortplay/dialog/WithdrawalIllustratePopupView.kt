/*
 * Centered popup explaining the withdrawal rules. On creation it reads the cached app init data.
 * Only when that data and its active cycle are present does it rebuild tv_content as a fixed,
 * numbered notice. In that notice, key phrases, including the cycle's start and end dates, are
 * colored through generateSpan. Otherwise the text view keeps the content from its layout.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.caldedor.basemodel.bean.AppInitBean
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.core.CenterPopupView

class WithdrawalIllustratePopupView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_withdrawal_illustrate
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val textView = findViewById<TextView>(R.id.tv_content)
        val appInit = UserManage.getInstance().appInit
        val cycle = appInit?.active?.cycle
        // The cycle is checked here because initPrivacyTv reads appInit.active.cycle directly.
        if (appInit != null && cycle != null) {
            initPrivacyTv(textView, appInit)
        }
    }

    private fun initPrivacyTv(textView: TextView, appInit: AppInitBean) {
        // Adds 8 px of extra spacing per line with a multiplier of 1.
        textView.setLineSpacing(8f, 1f)
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first makes the appends below build the full text instead of adding to the
        // layout's text.
        textView.text = ""
        textView.append(generateSpan("1、我的零钱"))
        textView.append("展示的数额，不同于您本人的存款，其实质为本服务发放的")
        textView.append(generateSpan("虚拟积分，"))
        textView.append("在您兑换提现前所有权属于本公司。")
        textView.append("\n2、本活动每")
        // The period length is a fixed literal, not read from the cycle data.
        textView.append(generateSpan("30"))
        textView.append("天为一期，本期活动时间: ")
        // Both dates go through generateSpan, so a null date is appended as an empty span.
        textView.append(generateSpan(appInit.active.cycle.start_date))
        textView.append(generateSpan("-"))
        textView.append(generateSpan(appInit.active.cycle.end_date))
        textView.append("。每期活动结束时余额将就会清零。")
        textView.append("\n3、")
        textView.append(generateSpan("等级提现"))
        textView.append("是指每到达")
        textView.append(generateSpan("指定等级"))
        textView.append("即可获得")
        textView.append(generateSpan("一次"))
        textView.append("提现资格，到账金额即此等级标注的金额，提现后余额即扣减等额的数额。")
        textView.append("\n4、")
        textView.append("单次提现金额达")
        textView.append(generateSpan("100元"))
        textView.append("需完成")
        textView.append(generateSpan("实名认证"))
        textView.append("，请确保填写的资料与提现绑定的微信一致。")
        textView.append("\n5、")
        textView.append("当月提现金额累计达")
        textView.append(generateSpan("500元"))
        textView.append("需完成")
        textView.append(generateSpan("实名认证"))
        textView.append("，请确保填写的资料与提现绑定的微信一致。")
    }

    private fun generateSpan(name: String?): SpannableString {
        // A null name yields an empty span, which lets callers pass nullable fields such as the
        // cycle dates.
        if (name == null) return SpannableString("")
        val span = SpannableString(name)
        // The color covers the whole string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge from taking it on.
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF3535")),
            0,
            name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }
}
