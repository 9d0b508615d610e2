/*
 * Plays a short reward fly-out. start shows the view, reveals a "+N" label after 300 ms, then
 * hides the label and plays a PAG animation at 800 ms. When the animation ends, the listener hides
 * the whole view and calls back the SpeciesFly stored by start. That stored callback is shared
 * between start and the listener, so a second start, once its 300 ms step has run, replaces the
 * callback that a still-running animation will call on ending.
 */
package com.caldedor.shortplay.widger

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.caldedor.basemodel.extension.hide
import com.caldedor.basemodel.extension.show
import com.caldedor.shortplay.R

import org.libpag.PAGFile
import org.libpag.PAGView

class SpeciesFlyOutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = "SpeciesFlyOutView"

    /**
     * This is assigned inside start's delayed step, not on entry, so it stays null until 300 ms
     * after the first start.
     */
    private var speciesFly: SpeciesFly? = null
    /**
     * The player is created in code and added to fl_fly rather than declared in the layout, and it
     * is public so callers can reach it directly.
     */
    val pagView: PAGView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_species_fly, this)
        val flFly = findViewById<ViewGroup>(R.id.fl_fly)
        pagView = PAGView(context)
        flFly.addView(pagView)
        pagView.setComposition(PAGFile.Load(context.assets, "pag/specis_fly.pag"))
        // The animation plays a single pass per play() call, so onAnimationEnd fires once for each
        // start.
        pagView.setRepeatCount(1)
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {
                Log.d(TAG, "onAnimationStart: ")
            }

            override fun onAnimationEnd(pagView: PAGView) {
                // The view is hidden before the callback runs, so the receiver sees it already
                // hidden.
                hide()
                speciesFly?.end()
                //当PAGView播放完成时，回调该函数。
                Log.d(TAG, "onAnimationEnd: ")
            }

            override fun onAnimationCancel(pagView: PAGView) {
                Log.d(TAG, "onAnimationCancel: ")
            }

            override fun onAnimationRepeat(pagView: PAGView) {
                //当PAGView重复播放时，回调该函数。
                Log.d(TAG, "onAnimationRepeat: ")
            }

            override fun onAnimationUpdate(pagView: PAGView) {
                //播放进度更新时，回调该函数。
                Log.d(TAG, "onAnimationUpdate: ")
            }


        })
    }

    fun start(species: Int, speciesFly: SpeciesFly) {
        show()
        // Both delays are measured from this call on the view's handler: the label appears at 300
        // ms and is swapped for the animation at 800 ms, so it is visible for 500 ms.
        postDelayed({
            this.speciesFly = speciesFly
            findViewById<View>(R.id.ll_specie)?.show()
            // For example, species 50 shows "+50".
            findViewById<TextView>(R.id.tv_specie)?.text = "+$species"
        }, 300L)

        postDelayed({
            findViewById<View>(R.id.ll_specie)?.hide()
            pagView.play()
        }, 800L)
    }

    interface SpeciesFly {
        fun end()
    }
}
