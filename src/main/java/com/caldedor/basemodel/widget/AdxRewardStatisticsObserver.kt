/*
 * Provides an observer whose success handler does nothing with the data.
 */
package com.caldedor.basemodel.widget

import com.caldedor.basemodel.base.BaseObserver

//adx奖励视频的统计接口
class AdxRewardStatisticsObserver internal constructor() : BaseObserver<Any?>() {

    override fun onSuccess(data: Any?) {

    }

}
