/*
 * Draws a rotating image centred in the view over a fixed background, with the angle set from
 * outside through startDegrees. The image is decoded once at construction and scaled to 100 dp
 * square; between frames only its rotation changes. Every constructor calls initView, so each way
 * of creating the view gets the same setup.
 */
package com.caldedor.shortplay.widger

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import com.caldedor.basemodel.util.BitmapUtils
import com.caldedor.basemodel.util.DensityUtils
import com.caldedor.shortplay.R

class TurntableView : View {
    private var degrees = 0f
    var bitmap: Bitmap? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        setBackgroundResource(R.drawable.bg_turntable)
        val oldBitmap = BitmapFactory.decodeResource(this.context.resources, R.drawable.ic_rotate)
        // The bitmap is scaled once here so that onDraw does no resizing per frame.
        bitmap = BitmapUtils.resizeBitmap(oldBitmap, DensityUtils.dp2px(100), DensityUtils.dp2px(100))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            // For example, a 300 px view with a 100 px bitmap gives x = y = 100 and puts the pivot
            // at 150, the view's centre.
            val x = (width - it.width) / 2.0f
            val y = (height - it.height) / 2.0f
            canvas.rotate(degrees, x + it.width / 2.0f, y + it.height / 2.0f)
            canvas.drawBitmap(it, x, y, null)
        }
    }

    fun startDegrees(degrees: Float) {
        this.degrees = degrees
        // invalidate schedules onDraw, which reads the stored angle; the value is absolute and is
        // not added to the previous angle.
        invalidate()
    }
}
