/*
 * Gathers the string keys for saved app data in one object, so every caller spells each key the
 * same way. The keys cover the login token, user data, device identifiers, first-run flags, popup
 * state and the app channel. Some are const val and are inlined where they are used; the rest are
 * plain val and are read through the object.
 */
package com.caldedor.basemodel.constant

/**
 * SP 全局信息
 */

object SpConstant {

    /**
     * Because this is a plain val, Java callers read it through a SpConstant.INSTANCE getter
     * rather than a static field.
     */
    val token = "token" // token
    val dramaNum = "DramaNum" // 剧次
    val userinfo = "Userinfo"
    val usermes = "usermes"
    const val getIMEI = "getIMEI"
    const val publicIp = "publicIp" //公网ip

    const val MacAddressNOT = "MacAddressNOT" //MAC异常的
    val getOAID = "getOAID"
    val Android_ID = "Android_ID"
    val MacAddress = "MacAddress"
    val boxUseBean = "BoxUseBean" // 分配的盲盒
    val appInitBean = "AppInitBean" // 初始化数据
    val privacy = "privacy" // 隐私政策
    const val UA = "UA" // userAgent
    val deviceMODEL = "DeviceMODEL" //手机型号
    const val RegistrationID = "getRegistrationID" //极光推
    const val HomeFullScreen = "HomeFullScreen" //首页黑边的沉到底
    const val RankDesPopWindow = "RankDesPopWindow" //排行版说明的弹窗
    const val BOXISFRIST = "BoxIsfrist" //需要首次领取剧的数量，之后抽盲盒
    const val firstUpload = "FirstUpload" //OAID接口，需要首次进行上传
    const val MainNumber = "Mainnumber" //首页底部选中的tal
    const val RedRainReward = "RedRainRewardPop" //从点击开始挖到额后，开始显示的时间
    const val APPChannel = "APPChannel" //版本渠道

}
