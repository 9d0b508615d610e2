/*
 * Full-screen welfare popup that shows one of two GIFs chosen by formType. When the image is
 * tapped, the popup opens the suspension tablePlaqueUrl in WebViewActivity and closes.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.caldedor.basemodel.util.MacroReplace
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.WebViewActivity
import com.lxj.xpopup.impl.FullScreenPopupView

class TuiADayWelfarePop(context: Context, private val formType: Int) :
    FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_tuia_day

    override fun onCreate() {
        super.onCreate()
        val ivBg = findViewById<ImageView>(R.id.iv_bg)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        ivBg.setOnClickListener {
            val url = UserManage.getInstance()?.appInit?.suspension?.tablePlaqueUrl
            // With no URL configured, a tap is ignored and the popup stays open.
            if (url.isNullOrEmpty()) return@setOnClickListener
            context.startActivity(
                Intent(context, WebViewActivity::class.java).apply {
                    // The URL is read again and passed through MacroReplace.replaceAll before
                    // being sent as the url extra.
                    putExtra(
                        "url",
                        MacroReplace.replaceAll(
                            UserManage.getInstance().appInit?.suspension?.tablePlaqueUrl ?: "",
                            null
                        )
                    )
                }
            )
            dismiss()
        }
        // Only formType 0 picks t_day; every other value shows t_random_red.
        if (formType == 0) {
            Glide.with(context).asGif().load(R.drawable.t_day).into(ivBg)
        } else {
            Glide.with(context).asGif().load(R.drawable.t_random_red).into(ivBg)
        }
    }
}
