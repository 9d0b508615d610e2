package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.MediationSplashManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the CSJ/Pangle splash ad: its view is a plain placeholder with a skip button.
 * Once on screen it reports show, a tap reports a click, and it closes after SPLASH_MS (close
 * type 2) or on skip (close type 1).
 */
public class CSJSplashAd {
    public static final long SPLASH_MS = 5000;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private final Handler handler = StubAds.main();
    private final FrameLayout view;
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot slot) {
        mediaExtra.put("request_id", UUID.randomUUID().toString());
        view = new FrameLayout(context);
        view.addView(StubAds.placeholder(context, "开屏广告 " + slot.getCodeId(), 0xFF00897B));
        view.getChildAt(0).setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        TextView skip = StubAds.placeholder(context, "跳过", 0x99000000);
        int pad = StubAds.px(context, 8);
        skip.setPadding(pad, pad, pad, pad);
        skip.setOnClickListener(v -> close(1));
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted, so a listener set right after the view went on screen still hears it.
                handler.post(CSJSplashAd.this::reportShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void reportShow() {
        if (shown || closed) return;
        shown = true;
        if (listener != null) listener.onSplashAdShow(this);
        handler.postDelayed(() -> close(2), SPLASH_MS);
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        showSplashView(container);
    }

    /** The placeholder opens no page and downloads nothing: a plain (non-download) ad. */
    public int getInteractionType() {
        return 2;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder has no click-eye (zoom-out) mode, so this listener is never called. */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public MediationSplashManager getMediationManager() {
        return () -> {
            closed = true;
            handler.removeCallbacksAndMessages(null);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        };
    }
}
