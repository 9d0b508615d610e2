package com.caldedor.shortplay.media.init

import android.app.Application
import android.util.Log
import com.bytedance.sdk.dp.DPSdk
import com.caldedor.shortplay.event.DPInitEvent
import org.greenrobot.eventbus.EventBus

/**
 * Starts the short-drama (DP) SDK once per process and posts DPInitEvent with the outcome.
 * A call while a start is running or after it succeeded does nothing; after a failure the next
 * call tries again.
 */
object MediaInitHelper {
    private const val TAG = "MediaInitHelper"
    /**
     * True from the start call until its callback, so calls in that window return early.
     */
    private var starting = false

    fun init(application: Application) {
        if (starting || DPSdk.isStartSuccess()) return
        starting = true
        DPSdk.init(application)
        DPSdk.start { isSuccess, message ->
            starting = false
            Log.i(TAG, "DPSdk start: $isSuccess $message")
            EventBus.getDefault().post(DPInitEvent(isSuccess))
        }
    }

    fun isDPInited(): Boolean = DPSdk.isStartSuccess()
}
