/*
 * Each setter stores its value and calls invalidate. onDraw turns max and current into a single
 * arc with the shared paint, whose stroke width also sets how far the ring is inset.
 */
package com.caldedor.shortplay.widger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring progress drawn clockwise from the top: current / max of a full circle.
 */
public class RedCircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int current = 0;

    public RedCircleProgress(Context context) {
        this(context, null);
    }

    public RedCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FFD624"));
        // The default stroke is 3 dp converted to px; setArcWidth later takes a raw px value.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setArcWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of 0 or less draws nothing, which also avoids dividing by zero below.
        if (max <= 0) return;
        // The oval is inset by half the stroke so the stroke's outer edge stays inside the
        // padding.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // current is clamped to 0..max; for example, 25 of 100 sweeps 90°, and 150 of 100 draws
        // the full ring.
        float sweep = 360f * Math.min(Math.max(current, 0), max) / max;
        // -90 starts the arc at the top because 0° in drawArc points right; a positive sweep runs
        // clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
