/*
 * A settings row built as a FrameLayout holding two TextViews, one at the start and one at the
 * end, both vertically centred. The left text comes from android:text in the layout attributes,
 * and the right text is set in code through setters that return the row so calls can be chained.
 * Both children duplicate the parent's state, so a pressed or disabled row shows that state in its
 * texts as well.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldedor.basemodel.util.DensityUtils;

/**
 * A settings row: a label on the left (android:text of the layout) and a value on the right
 * (setRightText). The whole row is clickable; a disabled row takes no clicks.
 */
public class SettingBar extends FrameLayout {
    /**
     * This is the attribute list for obtainStyledAttributes, so index 0 of the returned TypedArray
     * is android:text.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtils.dp2px(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(DensityUtils.dp2px(50));
        // The row itself takes the click, and through the duplicated state both texts show it as
        // pressed.
        setClickable(true);

        leftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, Color.parseColor("#333333"));
        rightView = newText(Gravity.END | Gravity.CENTER_VERTICAL, Color.parseColor("#999999"));
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        // getText gives null when the layout sets no text, which leaves the label empty.
        leftView.setText(array.getText(0));
        // The TypedArray has to be recycled once its value has been read.
        array.recycle();
    }

    private TextView newText(int gravity, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        view.setDuplicateParentStateEnabled(true);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public SettingBar setRightTextColor(int color) {
        rightView.setTextColor(color);
        return this;
    }
}
