/*
 * Draws a 300 dp turntable image rotated about the view's centre, with no background set. Callers
 * drive the angle through startDegrees, which stores it and requests a redraw.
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

class TurntableViewV2 @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    private var degrees = 0f
    var bitmap: Bitmap? = null

    init {
        val oldBitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.bg_turntable_v2)
        bitmap = BitmapUtils.resizeBitmap(oldBitmap, DensityUtils.dp2px(300), DensityUtils.dp2px(300))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dx = measuredWidth / 2f
        val dy = measuredHeight / 2f
        // Translating to the centre first lets the rotation pivot at the origin; for a 400 px
        // square view the origin moves to 200, 200.
        canvas.translate(dx, dy)
        bitmap?.let {
            canvas.rotate(degrees, 0f, 0f)
            // Offset by half the bitmap's own size, so its centre sits on the view's centre.
            canvas.drawBitmap(it, -it.width / 2f, -it.height / 2f, null)
        }
    }

    fun startDegrees(degrees: Float) {
        // The angle is absolute, in degrees, and invalidate triggers onDraw to apply it.
        this.degrees = degrees
        invalidate()
    }
}
