/*
 * Sends payment-app links to an external app: URLs in the alipays, alipayqr and weixin schemes,
 * and Android intent-style platformapi links, are opened with an ACTION_VIEW intent from the
 * current top activity, and the Boolean result tells the caller whether the URL was taken.
 */
package com.caldedor.shortplay.util

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils

object WebUtils {

    fun openPay(newUrl: String): Boolean {
        val topActivity = ActivityUtils.getTopActivity()
        // Prefix checks are case-sensitive, so an alipays link with a lower-case "startapp" misses
        // this branch, but the next branch opens it the same way.
        return if (newUrl.startsWith("alipays://platformapi/startApp?")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(newUrl)
            topActivity.startActivity(intent)
            return true
        } else if (newUrl.startsWith("alipays://") || newUrl.startsWith("alipayqr://") || newUrl.startsWith(
                "intent://platformapi/startapp"
            )
        ) {
            if (newUrl.startsWith("intent://platformapi/startapp")) {
                val alipayUrl = newUrl.replaceFirst(
                    "intent://platformapi/startapp",
                    "alipays://platformapi/startApp"
                )
                topActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl)))
                return true
            } else {
                topActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
                return true
            }
        } else if (newUrl.startsWith("weixin://")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(newUrl)
            topActivity.startActivity(intent)
            return true
        } else {
            return false
        }
    }
}
