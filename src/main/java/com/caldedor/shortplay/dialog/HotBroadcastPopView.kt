/*
 * Popup promoting one drama. It loads the drama's cover with rounded corners of radius 8, and its
 * watch button opens DramaDetailActivity for that drama before the popup closes.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.caldedor.basemodel.bean.MyDramaBean
import com.caldedor.basemodel.util.GlideUtil
import com.caldedor.shortplay.R
import com.caldedor.shortplay.activity.DramaDetailActivity
import com.lxj.xpopup.impl.FullScreenPopupView

class HotBroadcastPopView(context: Context, val dramaBean: MyDramaBean) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_hot_broadcast
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val image = findViewById<ImageView>(R.id.iv_bg)
        GlideUtil.loadRounded(context, dramaBean.coverImage, image, 8)
        findViewById<View>(R.id.tv_look).setOnClickListener {
            val intent = Intent(context, DramaDetailActivity::class.java)
            // NEW_TASK lets startActivity work when this context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The drama id is passed as a string, not a number, so it has to be read back as a
            // string extra.
            intent.putExtra(DramaDetailActivity.KEY_DRAMA, "${dramaBean.id}")
            intent.putExtra(DramaDetailActivity.KEY_SWITCH_INDEX,1)
            context.startActivity(intent)
            dismiss()
        }
    }
}
