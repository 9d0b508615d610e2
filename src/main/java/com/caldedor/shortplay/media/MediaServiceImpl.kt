package com.caldedor.shortplay.media

import android.app.Application
import com.caldedor.shortplay.media.init.MediaInitHelper

/**
 * The media (short-drama) component the ad SDK setup starts, whether the ad SDK started or not.
 */
class MediaServiceImpl private constructor() {

    fun init(application: Application) {
        // Repeated calls are filtered by MediaInitHelper, not here.
        MediaInitHelper.init(application)
    }

    companion object {
        /**
         * One instance per process, created on first getInstance; Kotlin's lazy is synchronized by
         * default.
         */
        private val holder by lazy { MediaServiceImpl() }

        fun getInstance(): MediaServiceImpl = holder
    }
}
