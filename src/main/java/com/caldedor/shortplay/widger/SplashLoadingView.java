/*
 * Draws a rounded grey track with a red fill and a centred "加载中 n%" label under it, and moves the
 * value forward by itself while the view is shown. A self-reposting Runnable adds one every 100 ms
 * until it reaches 99. Visibility changes cancel the chain and restart it only when the view is
 * actually shown, and detaching cancels it for good. setProgress clamps the value and redraws, so
 * a caller can set the starting point before or during the ticking.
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
 * Loading bar at the bottom of the splash screens: a rounded bar with "加载中 n%".
 * While shown it creeps forward on its own (up to 99) until the next screen takes over;
 * the splash screens hand the reached value on through the "progress" extra.
 */
public class SplashLoadingView extends View {

    /**
     * Ceiling for every stored value, because setProgress clamps to it; the bar can never read 100
     * on its own or through callers.
     */
    private static final int MAX = 99;
    private static final long STEP_MS = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress = 0;

    /**
     * Reposts itself only while below MAX, so the chain ends by itself: from 0 it takes 99 steps,
     * about 9.9 s.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (progress < MAX) {
                setProgress(progress + 1);
                postDelayed(this, STEP_MS);
            }
        }
    };

    public SplashLoadingView(Context context) {
        this(context, null);
    }

    public SplashLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        barPaint.setColor(Color.parseColor("#E2141E"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(12));
    }

    public void setProgress(int progress) {
        // Clamp to 0..MAX, e.g. 150 is stored as 99 and -5 as 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Hides the bar and stops it advancing. */
    public void hide() {
        // GONE reaches onVisibilityChanged, which removes the pending step and does not repost it
        // because the view is no longer shown.
        setVisibility(GONE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing first keeps repeated visibility changes from starting parallel chains; isShown
        // also requires every ancestor to be visible.
        removeCallbacks(step);
        if (isShown()) postDelayed(step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = dp(6), r = h / 2, side = dp(40);
        // The bar is centred on one third of the view's height.
        float top = getHeight() / 3f - r;
        rect.set(side, top, getWidth() - side, top + h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // The fill is progress/100 of the track width, e.g. a 1080 px view at density 3 has 120 px
        // sides and an 840 px track, so 50 ends at 120 + 420 = 540; at 99 a sliver stays unfilled.
        rect.right = side + (getWidth() - 2 * side) * progress / 100f;
        canvas.drawRoundRect(rect, r, r, barPaint);
        // The baseline sits 18 dp below the bar, and Align.CENTER centres the text on the middle
        // x.
        canvas.drawText("加载中 " + progress + "%", getWidth() / 2f, top + h + dp(18), textPaint);
    }

    /**
     * Converts dp to pixels with this view's display metrics.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
