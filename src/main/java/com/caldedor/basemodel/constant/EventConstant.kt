package com.caldedor.basemodel.constant

/**
 * 全局事件
 */

object EventConstant {

    /**
     * Unlike the other entries this is a plain val, not a const, and it shares value 1 with no
     * other event code; event codes here must stay unique per EventMessage type.
     */
    val dramaPageType = 1 //从哪个页面进入的说明 1 短剧  2为追剧页面
    const val LoginSuccess = 2
    const val WxAccessToken = 3
    const val BoxUseBeanSuc = 4 // 盲盒使用类别 成功
    const val onVideoNetComplete = 5 // 视频播放完毕
    const val UserMesBean = 6 // 用户信息
    const val upgradation = 7
    const val moneyTaskExperience = 8 // 金币领取 经验 任务成功
    const val switchTab = 9 // TAB 切换事件 个人中心 页面
    const val RedReceiveSuccess = 10  //福利页面  领取红包成功
    const val ApkDownloadSuccess = 11  //apk下载成功
    const val MainTitleState = 12 //首页的title的状态改变  true 吸顶展示  false 不吸顶
    const val WEB = 13
    const val openFloatBox = 14 //是否打开浮动盲盒
    const val DramaDetailFinish = 15 //短剧详情页关闭
    const val needUpDate = 16 //需要升级

}
