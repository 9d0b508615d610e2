/*
 * Observer for a watch-minute report that ignores the AdExperienceBean returned on success.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.bean.AdExperienceBean

class WatchMinuteReportObserver internal constructor() : BaseObserver<AdExperienceBean>() {
    override fun onSuccess(data: AdExperienceBean?) {
    }
}
