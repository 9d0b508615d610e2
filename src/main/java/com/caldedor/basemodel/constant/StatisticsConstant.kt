package com.caldedor.basemodel.constant

/**
 * 统计埋点事件
 */

object StatisticsConstant {

    /**
     * 初始化
     */
    const val EVENT_INIT = 1
    /**
     * 登陆
     */
    const val EVENT_LOGIN = 100

    /**
     * 退出登陆
     */
    const val EVENT_EXIT = 110

    /**
     * 分享
     */
    const val EVENT_SHARE = 200

    /**
     * 下单
     */
    const val EVENT_ORDER = 300

    /**
     * 广告-触发
     */
    const val EVENT_AD_TRIGGER = 2000
    /**
     * 广告-点击
     */
    const val EVENT_AD_CLICK = 2010

    /**
     * 广告-点关闭
     */
    const val EVENT_AD_CLOSE = 2020

    /**
     * 广告-展示
     */
    const val EVENT_AD_EXPOSURE = 2030


    /**
     * 动态-页面打开
     */
    const val EVENT_MODULE_DJ_IN = 1000

    /**
     * 动态-页面离开
     */
    const val EVENT_MODULE_DJ_OUT = 1010

    /**
     * 动态加突部分-页面打开
     */
    const val EVENT_MODULE_DJTJ_IN = 1020

    /**
     * 动态加突部分-页面离开
     */
    const val EVENT_MODULE_DJTJ_OUT = 1030

    /**
     * DSP-页面打开
     */
    const val EVENT_MODULE_DSP_IN = 1040

    /**
     * DSP-页面离开
     */
    const val EVENT_MODULE_DSP_OUT = 1050

    /**
     * 赚钱任务-页面打开
     */
    const val EVENT_MODULE_ZQRW_IN = 1060

    /**
     * 赚钱任务-页面离开
     */
    const val EVENT_MODULE_ZQRW_OUT = 1070

    /**
     * DSP-页面
     */
    const val EVENT_MY_DSP_IN = 1080

    //////////////////////////////////////////////////////////////////////
    //广告位置枚举
    //////////////////////////////////////////////////////////////////////
    /**
     * 开屏
     */
    const val POSITION_AD_OPEN = 100

    /**
     * 积分墙
     */
    const val POSITION_AD_DRAW = 200


    /**
     * 信息流
     */
    const val POSITION_AD_FLOW = 300

    /**
     * 激励视频
     */
    const val POSITION_AD_REWARD_VIDEO = 400

    /**
     * 埋点-挖人-群-打开
     */
    const val EVENT_REN_GROP_OPEN = 3040 //任务群页点击

    /**
     * 埋点-挖人-群-点击
     */
    const val EVENT_REN_GROP_CLICK = 3020

    /**
     * 埋点-挖人-群-图片点击
     */
    const val EVENT_PICTURE_CLICK = 3030


    /**
     * 埋点-挖人-群-加入
     */
    const val EVENT_REN_GROP_JOIN = 3010


    //////////////////////////////////////////////////////////////////////
    //埋点
    //////////////////////////////////////////////////////////////////////

    /**
     * 优选视频点击
     */
    const val EVENT_video_CLICK = 3050

    /**
     * 优选小说点击
     */
    const val EVENT_novel_CLICK = 3060

}
