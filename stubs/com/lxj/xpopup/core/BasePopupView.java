// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served here): the popup is a full-size
// layer added to the current activity's decor view, with the getImplLayoutId() layout inside it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    private static final int DISMISSED = 0, SHOWING = 1, DISMISSING = 2;
    /** The options of the XPopup.Builder that built this popup (defaults when shown without one). */
    public XPopup.Builder popupInfo;
    private int state = DISMISSED;
    private boolean created;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        popupInfo = new XPopup.Builder(context);
        setFocusableInTouchMode(true);
    }

    /** The layout shown in the popup; 0 means {@link #createImplView()} builds the content. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView() {
        return new View(getContext());
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    /** Adds the popup over the activity; the content is made and onCreate runs on the first show. */
    public BasePopupView show() {
        if (state != DISMISSED) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            int id = getImplLayoutId();
            content = id != 0 ? LayoutInflater.from(getContext()).inflate(id, this, false) : createImplView();
            LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) content.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = getContentGravity();
            addView(content, lp);
        }
        setBackgroundColor(popupInfo.shadowBg ? 0x7F000000 : 0);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        state = SHOWING;
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.animation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
        }
        content.setAlpha(0f);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        onShow();
        return this;
    }

    /** Starts closing; the popup leaves the screen and doAfterDismiss runs on the next main-loop turn. */
    public void dismiss() {
        if (state != SHOWING) return;
        state = DISMISSING;
        // No closing animation in this stub; XPopup animates the popup out before doAfterDismiss
        // runs.
        new Handler(Looper.getMainLooper()).post(this::doAfterDismiss);
    }

    protected void doAfterDismiss() {
        if (state != DISMISSING) return;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        state = DISMISSED;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        if (popupInfo.destroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    public boolean isShow() {
        return state == SHOWING;
    }

    public boolean isDismiss() {
        return state == DISMISSED;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.backDismiss) dismiss();
        return true;
    }

    /** A tap outside the content closes the popup when allowed; touches never reach the activity below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.outsideDismiss && content != null) {
            Rect r = new Rect();
            content.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
