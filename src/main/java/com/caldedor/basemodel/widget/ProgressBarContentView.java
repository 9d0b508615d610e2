/*
 * Progress bar that draws a white 15sp label centred over the bar. setProgress fills the label
 * with a whole-number percentage of max before updating the bar. The string overload lets callers
 * show custom text instead. onDraw paints the bar first and then the label, only when the label is
 * non-empty.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.caldedor.basemodel.util.DensityUtils;

/**
 * 在进度条中间显示文字（默认为进度百分比）
 */
public class ProgressBarContentView extends ProgressBar {

    /**
     * Stays null until setProgress or a setProgressText overload runs. Until then, onDraw draws no
     * label.
     */
    String text;
    Paint mPaint;


    public ProgressBarContentView(Context context) {
        super(context);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initText();
    }


    @Override
    public synchronized void setProgress(int progress) {
        // The label is set before the base call, so the redraw that the base class requests
        // already shows the new text.
        setProgressText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            Rect rect = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), rect);
            // Subtracting the bounds' centre centres the glyphs themselves. For example, a width
            // of 200 and a bounds centerX of 20 gives x = 80.
            int x = getWidth() / 2 - rect.centerX();
            // y is the baseline. The bounds top is negative, so centerY is usually negative and
            // pushes the baseline down. For example, a height of 40 and bounds from -15 to 3 give
            // centerY -6, so y = 26.
            int y = getHeight() / 2 - rect.centerY();
            canvas.drawText(text, x, y, mPaint);
        }
    }


    /*
     * 初始化，设置画笔基本属性
     */
    private void initText() {
        mPaint = new Paint();
        mPaint.setTextSize(DensityUtils.sp2px(15));//设置字体大小15sp
        mPaint.setColor(Color.parseColor("#FFFFFF"));  //设置字体颜色为白色
    }


    private void setProgressText() {
        setProgressText(getProgress());
    }

    public void setProgressText(int progress) {
        // Integer math truncates. For example, progress 33 with max 200 gives 3300 / 200 = 16,
        // shown as "16%". getMax() must be non-zero.
        int result = progress * 100 / getMax();
        text = String.valueOf(result) + "%";
    }

    /**
     * Custom text stays only until the next setProgress, which replaces it with the percentage.
     */
    public void setProgressText(String text){
        this.text = text;
    }
}
