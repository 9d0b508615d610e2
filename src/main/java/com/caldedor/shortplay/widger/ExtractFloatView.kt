/*
 * Floating progress badge for unlocking the box, showing the level against the level needed, or a
 * ready label, from a BoxUseBean. The bean is parsed from JSON stored in SPUtils under
 * SpConstant.boxUseBean at construction and on each logged-in tap, or it comes with a
 * BoxUseBeanSuc event received while the view is attached. The close button stores a per-day flag
 * in an SPUtils file named after the class. Both construction and showView check that flag, so
 * once the badge is closed it stays hidden for the rest of that day.
 */
package com.caldedor.shortplay.widger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.caldedor.basemodel.bean.BoxUseBean
import com.caldedor.basemodel.constant.EventConstant
import com.caldedor.basemodel.constant.EventMessage
import com.caldedor.basemodel.constant.SpConstant
import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.dialog.WeChatLoginDialog

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExtractFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(
        context, attrs, defStyleAttr, defStyleRes
    ) {
    private var tvOpenNum: TextView? = null
    private var tvAll: TextView? = null
    /**
     * Formats the current time as a day string that serves as the flag key.
     */
    private val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    init {
        initView(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun loginSuccess(eventMessage: EventMessage<Any?>) {
        // Only BoxUseBeanSuc is handled; the as? cast turns any other payload into null, which
        // initData shows as the default "0" and "/2".
        if (eventMessage.type == EventConstant.BoxUseBeanSuc) {
            initData(eventMessage.data as? BoxUseBean)
        }
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_extractfloat, this)
        findViewById<View>(R.id.iv_hide).setOnClickListener {
            val today = simpleDateFormat.format(System.currentTimeMillis())
            // Writes today's key as true, which hides the badge again on any later construction or
            // showView call that day.
            SPUtils.getInstance(this.javaClass.simpleName).put(today, true)
            hide()
        }
        val today = simpleDateFormat.format(System.currentTimeMillis())
        // If the badge was already closed today, it starts hidden.
        if (SPUtils.getInstance(this.javaClass.simpleName).getBoolean(today, false)) {
            hide(false)
        }
        findViewById<View>(R.id.ll_1).setOnClickListener {
            if (!UserManage.getInstance().isLogin) {
                WeChatLoginDialog(context).show()
                return@setOnClickListener
            }
            // A logged-in tap redraws the progress from the stored BoxUseBean.
            initData(getUseBean())
        }
        // Both text views must be looked up before the first initData call below, since initData
        // writes to them.
        tvAll = findViewById(R.id.tv_all)
        tvOpenNum = findViewById<TextView>(R.id.tv_open_num)
        initData(getUseBean())
    }

    fun showView() {
        val today = simpleDateFormat.format(System.currentTimeMillis())
        val hiddenToday = SPUtils.getInstance(this.javaClass.simpleName).getBoolean(today, false)
        if (!hiddenToday)
            show()
    }

    /**
     * Example: level 1 and level_need 2 show "1" with "/2", while an unlocked bean hides the total
     * and shows the ready text.
     */
    private fun initData(useBean: BoxUseBean?) {
        if (useBean != null) {
            if (useBean.is_unlock) {
                tvAll?.hide()
                tvOpenNum?.text = "可领取"
            } else {
                tvAll?.show()
                tvAll?.text = "/${useBean.level_need}"
                tvOpenNum?.text = "${useBean.level}"
            }
        } else {
            // With no bean, the badge shows fixed defaults.
            tvAll?.text = "/2"
            tvOpenNum?.text = "0"
        }
    }

    /**
     * Parses whatever JSON is stored, so the result may be null and callers pass it on to initData
     * as is.
     */
    private fun getUseBean(): BoxUseBean? {
        return GsonUtils.fromJson(
            SPUtils.getInstance().getString(SpConstant.boxUseBean, ""),
            BoxUseBean::class.java
        )
    }


}
