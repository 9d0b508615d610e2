/*
 * Touches go to the scroll view for dragging, and the listener hears of each down and move. On up
 * or cancel the row snaps open or shut itself rather than letting the scroll view fling. The menu
 * width is read from the layout on every release, so a menu whose width changes needs no extra
 * setup. closeMenu lets code outside the row scroll it shut.
 */
package com.caldedor.shortplay.widger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Row that slides left to uncover a menu: its only child is a horizontal row whose first child is
 * the content and whose second child is the menu. Released past half the menu width it opens,
 * otherwise it closes.
 */
public class LeftSlideView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView leftSlideView);
    }

    private IonSlidingButtonListener listener;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 unless the single child is a group with at least two children, and then every
     * release closes the row.
     */
    private int menuWidth() {
        if (getChildCount() == 0) return 0;
        View row = getChildAt(0);
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            return ((ViewGroup) row).getChildAt(1).getWidth();
        }
        return 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollX();
                // Returning true without calling super skips the scroll view's own fling, so only
                // the snap in changeScrollX moves the row.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollX() {
        int width = menuWidth();
        // Example: with a 200 px menu, a release at scrollX 100 opens to 200 and reports the open
        // row; a release at 99 closes to 0.
        if (width > 0 && getScrollX() >= width / 2) {
            smoothScrollTo(width, 0);
            if (listener != null) listener.onMenuIsOpen(this);
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
