package com.caldedor.shortplay.util

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * Adds up how long the app is in the foreground per day (ms, kept under "usage_duration_<day>").
 * A new start while a session runs keeps the earlier start.
 */
object UsageDurationUtils {

    /**
     * Zero means no session is running. The value lives only in memory, so a running session is
     * lost if the process dies.
     */
    private var startTime = 0L

    @JvmStatic
    fun startRecordTime() {
        if (startTime == 0L) startTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun stopRecordTime() {
        if (startTime == 0L) return
        // The whole session counts for the day it stops on, even if it ran past midnight.
        val elapsed = System.currentTimeMillis() - startTime
        startTime = 0L
        val key = "usage_duration_" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        // Added to what is already stored for that day.
        SPUtils.getInstance().put(key, SPUtils.getInstance().getLong(key, 0L) + elapsed)
    }

    /** The main screen closes: the running session ends here. */
    @JvmStatic
    fun exitApp() = stopRecordTime()
}
