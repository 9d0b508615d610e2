package com.caldedor.basemodel.util

/**
 * String task-type codes; each value must stay unique. Numbers are not declared in order, and
 * signTaskAdapter has six digits.
 */
object RewardConfig {
    /**
     * 转盘任务类型
     */
    const val TurntableTaskType = "10000"

    /**
     * 短剧详情   连续观看10集  1次
     */
    const val DramaDetailActivity = "10001"

    /**
     * 短剧详情   连续观看10集     20秒阅读奖励
     */
    const val Details20S = "10002"

    /**
     * 短剧详情   连续观看10集  1次   未开通免密支付弹窗
     */
    const val SpeciesDrawFragment = "10003"

    /**
     * 短剧详情   连续观看10集  1次  未开通红包群弹窗
     */
    const val OpenGroupRedPop = "10004"

    /**
     * 已开通免密任务节点弹窗+已完成红包群任务
     */
    const val redpackgroupnovel = "10005"

    /**
     * 已开通免密任务节点弹窗+已完成红包群任务
     */
    const val redpackgroupvideo = "10006"

    /**
     * 未开通  10008
     */
    const val DramaDetailActivity_NOT_OPEN = "10008"


    /**
     * 红包雨  1次
     */
    const val RedRainReward = "10007"

    /**
     * 签到
     */
    const val signTaskAdapter = "100010"
}
