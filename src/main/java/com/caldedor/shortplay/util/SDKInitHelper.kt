package com.caldedor.shortplay.util

import com.anythink.core.api.ATSDK
import com.blankj.utilcode.util.Utils
import com.caldedor.basemodel.util.PrivacyHelper
import com.caldedor.basemodel.util.UserManage
import com.caldedor.shortplay.AdSDKHelper
import com.caldedor.shortplay.TTAdManagerHolder
import com.caldedor.shortplay.media.MediaServiceImpl

/**
 * Starts the SDKs once the user has agreed to the privacy terms: the ad SDK through GroMore
 * mediation when its app id is configured, else plain CSJ with the cxj site id; the drama SDK
 * starts after the ad SDK (or at once when no ad SDK is configured) and posts DPInitEvent.
 * TopOn starts with the topon app id and key when they are configured.
 * Safe to call repeatedly: each step ignores a call once it has started.
 */
object SDKInitHelper {
    private var csjInit = false

    @JvmStatic
    fun initSdk() {
        // Without consent nothing starts; call again once the user agrees.
        if (!PrivacyHelper.isAgree()) return
        val app = Utils.getApp()
        val ad = UserManage.getAdBean()
        val siteId = ad?.cxj?.siteId
        ad?.topon?.let { if (!it.appid.isNullOrEmpty()) ATSDK.init(app, it.appid, it.appkey) }
        when {
            // GroMore takes precedence when both it and the cxj siteId are configured.
            !ad?.gromore?.appid.isNullOrEmpty() -> TTAdManagerHolder.init(app)
            !siteId.isNullOrEmpty() -> if (!csjInit) {
                // Set before the start so calls made while it runs do not start CSJ again.
                csjInit = true
                // The drama SDK starts only in the ad SDK's completion callback.
                AdSDKHelper.init(app, siteId) { MediaServiceImpl.getInstance().init(app) }
            }
            else -> MediaServiceImpl.getInstance().init(app)
        }
    }
}
