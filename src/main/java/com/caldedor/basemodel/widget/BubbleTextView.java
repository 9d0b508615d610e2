/*
 * Text view drawn as a filled red rounded-rectangle bubble with a small downward triangle at its
 * bottom-left, and the text painted on top. The height is fixed at 36dp, whatever the content.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldedor.basemodel.util.DensityUtils;

/**
 * @描述 带箭头的气泡view
 */
public class BubbleTextView extends AppCompatTextView {

    private Paint paint;
    /**
     * The 6dp between this 30dp bubble body and the 36dp view height is where the arrow is drawn.
     */
    private int bubbleHeight = DensityUtils.dp2px(30);  //气泡主体高度
    private int viewHeight = DensityUtils.dp2px(36); //view的总高度
    private Path path;

    public BubbleTextView(Context context) {
        super(context);
        initView();
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width follows the spec size and the height is forced to viewHeight. This discards
        // the height the text view measured, so text taller than the bubble is clipped.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                viewHeight);
    }

    private void initView() {
        path = new Path();

        paint = new Paint();
        paint.setColor(Color.parseColor("#ffe93b36"));
        paint.setStyle(Paint.Style.FILL);  //设置为填充
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //画圆角矩形的气泡主体
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), bubbleHeight), DensityUtils.dp2px(6), DensityUtils.dp2px(6), paint);

        //绘制尖头的三角形
        path.moveTo(DensityUtils.dp2px(10), bubbleHeight);
        // Together with moveTo, this puts the arrow's base from 10dp to 16dp along the bubble's
        // bottom edge. The next point puts the tip at 13dp, centred under it, at the view's
        // bottom, so the arrow is 6dp tall.
        path.lineTo(DensityUtils.dp2px(16), bubbleHeight);
        path.lineTo(DensityUtils.dp2px(13), getHeight());
        path.close();
        canvas.drawPath(path, paint);

        // Called last so the text is painted over the bubble rather than under it.
        super.onDraw(canvas);
    }
}
