package com.caldedor.basemodel.net

import com.caldedor.basemodel.util.UserManage

/**
 * Ad unit ids and the agreement/privacy pages. The ids come from the cached init config
 * (AppInitBean.ad: cxj is CSJ, topon is TopOn) and are null until it has been stored. The pages
 * live on the API server.
 * Java calls it statically (@JvmStatic) or through INSTANCE; Kotlin reads the properties.
 */
object UrlConfig {

    /**
     * Read from the cache on each access, so a newly stored config takes effect at once.
     */
    private val cxj get() = UserManage.getAdBean()?.cxj

    /**
     * trimEnd keeps a single slash: both "base/" and "base" give "base/agreement.html".
     */
    private fun apiPage(name: String) = ServerDomain.get(ServerDomainType.API).trimEnd('/') + "/" + name

    /** 用户协议 */
    @JvmStatic
    val agreement: String get() = apiPage("agreement.html")

    /** 隐私政策 */
    @JvmStatic
    val privacy: String get() = apiPage("privacy.html")

    @JvmStatic
    val splashAdId: String? get() = cxj?.splashAdId

    @JvmStatic
    val rewardedUnlockAdId: String? get() = cxj?.rewardedUnlockAdId

    @JvmStatic
    val homeDrawAdId: String? get() = cxj?.homeDrawAdId

    @JvmStatic
    val dramaListDrawAdId: String? get() = cxj?.dramaListDrawAdId

    @JvmStatic
    val bannerId: String? get() = cxj?.bannerId

    @JvmStatic
    val topOnSplashAdId: String? get() = UserManage.getAdBean()?.topon?.splashAdId
}
