package com.caldedor.shortplay.util

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils

object WebUtils {

    /**
     * Returns true only when the URL was handed to an external app; false leaves it for the caller
     * to load itself.
     */
    fun openPay(newUrl: String): Boolean {
        val start = ActivityUtils.getTopActivity()
        return if (newUrl.startsWith("alipays://platformapi/startApp?")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(newUrl)
            start.startActivity(intent)
            return true
        } else if (newUrl.startsWith("alipays://") || newUrl.startsWith("alipayqr://") || newUrl.startsWith(
                "intent://platformapi/startapp"
            )
        ) {
            if (newUrl.startsWith("intent://platformapi/startapp")) {
                val replace = newUrl.replaceFirst(
                    "intent://platformapi/startapp",
                    "alipays://platformapi/startApp"
                )
                start.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(replace)))
                return true
            } else {
                start.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
                return true
            }
        } else if (newUrl.startsWith("weixin://")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(newUrl)
            start.startActivity(intent)
            return true
        } else {
            return false
        }
    }
}
