/*
 * Loads one express interstitial for the configured code id and renders it, and builds a Dialog
 * around the rendered view only once rendering succeeds. The ad object is released on every path
 * that ends its use: a failed render, an activity that is finishing or destroyed by the time
 * rendering ends, or the dialog being dismissed. Each showType call runs its own load and render,
 * and nothing is kept between calls.
 */
package com.caldedor.shortplay.util

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.caldedor.basemodel.util.UserManage

/**
 * Shows the interstitial (插屏, cxj insertAdId) over [activity] in a dialog with a close button.
 * showType(0): the app came back from the background. Nothing shows before the ad SDK has started
 * or without an ad id.
 */
class InterstitialManage(private val activity: Activity) {

    /**
     * type is only used in the error log line; it does not change the slot or the dialog.
     */
    fun showType(type: Int) {
        val codeId = UserManage.getAdBean()?.cxj?.insertAdId
        if (codeId.isNullOrEmpty() || !TTAdSdk.isInitSuccess()) return
        // Asks for an express view 300 wide and 450 tall; the rendered view is then added to the
        // dialog as it comes.
        val adSlot = AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(300f, 450f).build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    Log.e(TAG, "showType $type: code = $code msg = $message")
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // Only the first ad of the reply is used; an empty list shows nothing.
                    val ad = ads.firstOrNull() ?: return
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {}
                        override fun onAdShow(view: View, type: Int) {}
                        // A failed render destroys the ad at once, so the dialog is created only
                        // from onRenderSuccess.
                        override fun onRenderFail(view: View, msg: String, code: Int) = ad.destroy()
                        override fun onRenderSuccess(view: View, width: Float, height: Float) = show(ad, view)
                    })
                    ad.render()
                }
            })
    }

    private fun show(ad: TTNativeExpressAd, adView: View) {
        // Load and render run asynchronously, so the activity may have closed meanwhile; a Dialog
        // cannot be shown on a finishing or destroyed activity, so the ad is released instead.
        if (activity.isFinishing || activity.isDestroyed) {
            ad.destroy()
            return
        }
        val dialog = Dialog(activity)
        val content = FrameLayout(activity)
        content.addView(adView)
        val close = TextView(activity)
        close.text = "关闭"
        close.setOnClickListener { dialog.dismiss() }
        // The close button is added after the ad view, so it sits above it in the top-right corner
        // of the frame.
        content.addView(close, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        dialog.setContentView(content)
        // Dismissal by the close button, the back key or an outside touch all go through this
        // listener, so the dialog owns the ad once it is shown.
        dialog.setOnDismissListener { ad.destroy() }
        dialog.show()
    }

    companion object {
        private const val TAG = "InterstitialManage"
    }
}
