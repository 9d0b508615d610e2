/*
 * Logs the video lifecycle of an express ad under the owning fragment's TAG, and uses the fragment
 * for nothing else. The error, continue-play and progress callbacks are empty, so those events
 * produce no output.
 */
package com.caldedor.shortplay.fragment

import android.util.Log

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class DrawAdVideoLogListener(private val fragment: DramaListPlayFragment) : TTNativeExpressAd.ExpressVideoAdListener {
    override fun onVideoLoad() {
        Log.d(fragment.TAG, "onVideoLoad: ")
    }

    override fun onVideoError(errorCode: Int, extraCode: Int) {
    }

    override fun onVideoAdStartPlay() {
        Log.d(fragment.TAG, "onVideoAdStartPlay: ")
    }

    override fun onVideoAdPaused() {
        Log.d(fragment.TAG, "onVideoAdPaused: ")
    }

    override fun onVideoAdContinuePlay() {
    }

    override fun onProgressUpdate(current: Long, duration: Long) {
    }

    override fun onVideoAdComplete() {
        Log.d(fragment.TAG, "onVideoAdComplete: ")
    }

    override fun onClickRetry() {
        Log.d(fragment.TAG, "onClickRetry: ")
    }
}
