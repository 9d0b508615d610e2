/*
 * Popup inviting the user to follow an official account. Close dismisses it, while follow opens
 * the account url from the cached app init data with an ACTION_VIEW intent and then dismisses.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * @Description:关注公众号！
 */
class FollowOfficialAccountPop(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_official_account
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // With no app init data or no official-account url, no page is opened; the popup closes
        // either way.
        findViewById<View>(R.id.tv_follow).setOnClickListener {
            // App init is read at click time rather than in onCreate, so the latest cached data is
            // used.
            val appInit = UserManage.getInstance().appInit
            appInit?.officialAccountUrl?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                context.startActivity(intent)
            }
            dismiss()
        }
    }
}
