/*
 * Inflates a hint layout and pulses its go image, scaling it 1 → 0.8 → 1 over 800 ms and repeating
 * forever in reverse. The animation starts at construction, is cancelled on detach, and restarts
 * on reattach if it is not running, so it does not run on after the view leaves the window.
 */
package com.caldedor.shortplay.widger

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.caldedor.shortplay.R

class CompetitionHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set in init, so it exists before any attach or detach callback uses it.
     */
    lateinit var pulseAnimator: ObjectAnimator

    init {
        LayoutInflater.from(context).inflate(R.layout.view_competition_hint, this)
        var valuesHolder1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X,1f,0.8f,1f)
        var valuesHolder2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y,1f,0.8f,1f)
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById<View>(R.id.iv_go), valuesHolder1, valuesHolder2)
        pulseAnimator.setDuration(800) //时长
        pulseAnimator.repeatCount = ValueAnimator.INFINITE //无限循环
        pulseAnimator.repeatMode = ValueAnimator.REVERSE
        pulseAnimator.start()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pulseAnimator.cancel()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRunning check keeps the animation started in init from being restarted.
        if (!pulseAnimator.isRunning) pulseAnimator.start()
    }
}
