package com.caldedor.shortplay.util

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/** Builds the short-drama SDK's widgets; none before the SDK has started. */
class DPHolder private constructor() {

    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? {
        // Callers get null until the SDK has started and must handle it.
        if (!DPSdk.isStartSuccess()) return null
        return DPSdk.factory().createDraw(params)
    }

    companion object {
        private val holder by lazy { DPHolder() }

        @JvmStatic
        fun getInstance(): DPHolder = holder
    }
}
