// Stand-in for EasyWindow (com.hjq.window, not served here): a floating view laid over the
// activity's decor view at the gravity and offsets given (offsets count inward from the anchored
// edge, centred on an axis with no gravity); when draggable, a drag moves it.
package com.hjq.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class EasyWindow {
    private final Activity activity;
    private final DragLayout root;
    private final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
    private int xOffset, yOffset;

    private EasyWindow(Activity activity) {
        this.activity = activity;
        root = new DragLayout(activity);
    }

    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity);
    }

    public EasyWindow setWidth(int width) {
        params.width = width;
        return this;
    }

    public EasyWindow setHeight(int height) {
        params.height = height;
        return this;
    }

    public EasyWindow setDraggable() {
        root.draggable = true;
        return this;
    }

    public EasyWindow setXOffset(int x) {
        xOffset = x;
        return this;
    }

    public EasyWindow setYOffset(int y) {
        yOffset = y;
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public EasyWindow setContentView(View view) {
        root.removeAllViews();
        root.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return this;
    }

    public void show() {
        if (root.getParent() != null) return;
        int g = params.gravity;
        if ((g & Gravity.VERTICAL_GRAVITY_MASK) == 0) g |= Gravity.CENTER_VERTICAL;
        if ((g & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) g |= Gravity.CENTER_HORIZONTAL;
        params.gravity = g;
        // The view is added as a child of the activity's decor view, so it lives inside the
        // activity's window. EasyWindow instead adds it through WindowManager as a window of its
        // own.
        View decor = activity.getWindow().getDecorView();
        int h = Gravity.getAbsoluteGravity(g, decor.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        root.setTranslationX(h == Gravity.RIGHT ? -xOffset : xOffset);
        root.setTranslationY((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -yOffset : yOffset);
        ((ViewGroup) decor).addView(root, params);
    }

    private static class DragLayout extends FrameLayout {
        boolean draggable, dragging;
        private float downX, downY, startX, startY;

        DragLayout(Activity activity) {
            super(activity);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return track(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            track(e);
            return true;
        }

        private boolean track(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getRawX();
                downY = e.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                if (!dragging && draggable && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
            }
            return dragging;
        }
    }
}
