/*
 * Full-screen popup that plays the species fly-out PAG animation once and closes itself when the
 * animation ends. The PAGView is built in code, stretched over the fl_fly frame, loaded from the
 * app assets and started at the end of onCreate.
 */
package com.caldedor.shortplay.dialog

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import com.caldedor.shortplay.R
import com.lxj.xpopup.impl.FullScreenPopupView

import org.libpag.PAGFile
import org.libpag.PAGView

class SpeciesFlyOutPopView(context: Context) : FullScreenPopupView(context) {
    private val TAG = "SpeciesFlyOutPopView"
    override fun getImplLayoutId(): Int = R.layout.pop_species_fly
    override fun onCreate() {
        super.onCreate()
        val flyLayout = findViewById<FrameLayout>(R.id.fl_fly)
        var pagView = PAGView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        pagView.setLayoutParams(layoutParams)
        flyLayout.addView(pagView)
        val pagFile = PAGFile.Load(context.assets, "pag/specis_fly.pag")
        pagView.setComposition(pagFile)
        // One pass only, so onAnimationEnd fires after a single play and closes the popup.
        pagView.setRepeatCount(1)
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(p0: PAGView) {
                Log.d(TAG, "onAnimationStart: ")
            }

            // Ending is the only way the popup closes by itself; the other callbacks only log.
            override fun onAnimationEnd(p0: PAGView) {
                dismiss()
                Log.d(TAG, "onAnimationEnd: ")
            }

            override fun onAnimationCancel(p0: PAGView) {
                Log.d(TAG, "onAnimationCancel: ")
            }

            override fun onAnimationRepeat(p0: PAGView) {
                Log.d(TAG, "onAnimationRepeat: ")
            }

            // This is called on every frame, so the log fires for the whole animation.
            override fun onAnimationUpdate(p0: PAGView) {
                Log.d(TAG, "onAnimationUpdate: ")
            }
        })
        pagView.play()
    }

}
