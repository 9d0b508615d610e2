/*
 * Observer for an episode completion report that ignores the success data.
 */
package com.caldedor.shortplay.activity

import com.caldedor.basemodel.base.BaseObserver

class EpisodeCompletionReportObserver internal constructor() : BaseObserver<Any?>() {
    override fun onSuccess(data: Any?) {
    }
}
