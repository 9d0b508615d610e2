/*
 * Container that inflates the home float layout and calls showView on its ExtractFloatView and
 * CountdownFloatView children, so each applies its own per-day hidden check once, at construction.
 */
package com.caldedor.shortplay.widger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.caldedor.shortplay.R

class HomeFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(
        context, attrs, defStyleAttr, defStyleRes
    ) {


    init {
        // The layout must hold views of these two types with the ids extractView and
        // countdownView, or the calls below fail.
        LayoutInflater.from(context).inflate(R.layout.view_home_float, this)
        (findViewById<ExtractFloatView>(R.id.extractView)).showView()
        (findViewById<CountdownFloatView>(R.id.countdownView)).showView()
    }

    fun setPosition(position: Int) {

    }
}
