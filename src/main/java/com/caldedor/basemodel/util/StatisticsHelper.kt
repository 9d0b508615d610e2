/*
 * Sends analytics events to the common statistics endpoint as key-value maps. The track overloads
 * wrap a single event under the "event" key, or pass a whole map on to report.
 */
package com.caldedor.basemodel.util

import android.text.TextUtils
import com.caldedor.basemodel.base.BaseObserver
import com.caldedor.basemodel.extension.switchThread
import com.caldedor.basemodel.net.ApiFactory
import org.json.JSONObject

object StatisticsHelper {

    fun track(key: Int) {
        report(mutableMapOf("event" to key))
    }

    // 1. 简单事件统计
    fun track(key: String?) {
        // A null or empty key sends no request, while the Int overload always reports.
        if (key.isNullOrEmpty()) return
        report(mutableMapOf("event" to key))
    }

    // 事件统计所有数据
    fun track(map: Map<String, Any?>) {
        report(map)
    }

    // 2. 携带属性的事件统计
    fun track(key: String?, properties: JSONObject?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
    }


    @JvmOverloads
    fun sensorsPageScreenEnd(event: String?, properties: JSONObject? = JSONObject()) {
    }

    // 通用上报埋点
    private fun report(map: Map<String, Any?>) {
        // The reply is ignored because onSuccess has an empty body, so callers get no result back.
        ApiFactory.getApi().commonStatistics(map).switchThread()
            .subscribeWith(object : BaseObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                }
            })
    }
}
