/*
 * Reports a draw express ad's interactions for a DramaListPlayFragment and mounts the ad's
 * rendered view. Clicks and shows each send one StatisticsHelper.track map with an event code,
 * position 200 and the fragment's snowFlakeId as trace_id. A show also stores the ad's request_id
 * on the fragment. When rendering succeeds, the ad view replaces whatever flContainer held.
 */
package com.caldedor.shortplay.fragment

import android.util.Log
import android.view.View

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.util.CommonUtils
import com.caldedor.basemodel.util.StatisticsHelper

import java.util.HashMap

class DrawAdInteractionListener(private val fragment: DramaListPlayFragment, private val ad: TTNativeExpressAd) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View, type: Int) {
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map["event"] = 2010
        map["position"] = 200
        map["trace_id"] = fragment.snowFlakeId
        // When mediaExtraInfo has no request_id, the map is tracked without an ad_id key.
        val requestId = ad.mediaExtraInfo.get("request_id")
        if (requestId != null) {
            map["ad_id"] = requestId.toString()
        }
        StatisticsHelper.track(map)
    }

    override fun onAdShow(view: View, type: Int) {
        Log.d(fragment.TAG, "onAdShow: ")
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map["event"] = 2030
        map["position"] = 200
        map["trace_id"] = fragment.snowFlakeId
        // Unlike a click, a show writes the id onto the fragment, so a show without request_id
        // sets fragment.requestId to null.
        fragment.requestId = ad.mediaExtraInfo.get("request_id")
        if (fragment.requestId != null) {
            map["ad_id"] = fragment.requestId.toString()
        }
        StatisticsHelper.track(map)
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        Log.d(fragment.TAG, "onRenderSuccess: ")
        fragment.binding.flContainer.removeAllViews()
        // addView throws if the view still has a parent, so the view is detached from any earlier
        // one first.
        CommonUtils.removeFromParent(view)
        fragment.binding.flContainer.addView(view)
    }
}
