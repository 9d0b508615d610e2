package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.bytedance.sdk.openadsdk.StubAds;

import java.util.Map;

/**
 * Stand-in for TopOn's splash ad: loadAd fills it at once (a placement id and a started ATSDK are
 * needed); show puts a plain placeholder into the container, reports show, a tap reports a
 * click, and it is dismissed after SPLASH_MS.
 */
public class ATSplashAd {
    public static final long SPLASH_MS = 5000;
    private final String placementId;
    private final Handler handler = StubAds.main();
    private ATSplashExListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdInfo info;
    private boolean ready;

    /**
     * Unlike TopOn, which reports onAdLoadTimeout or onAdLoaded(true) once fetchTimeoutMs runs
     * out, this stub ignores the timeout and the default ad-source config, so loadAd always
     * reports isTimeout as false.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchTimeoutMs,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The placeholder takes whatever size its container has. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    /** The stand-in downloads nothing, so there is nothing to report. */
    public void setAdDownloadListener(Object listener) {
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId) || !ATSDK.started()) {
                if (listener != null) listener.onNoAdError(new AdError("3001", "no placement id or SDK not started"));
                return;
            }
            info = new ATAdInfo(placementId);
            if (sourceListener != null) {
                sourceListener.onAdSourceAttempt(info);
                sourceListener.onAdSourceLoadFilled(info);
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(info);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo shown = info;
        TextView view = StubAds.placeholder(activity, "开屏广告 " + placementId, 0xFF5E35B1);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(shown);
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        handler.post(() -> {
            if (listener != null) listener.onAdShow(shown);
        });
        handler.postDelayed(() -> {
            if (listener != null) listener.onAdDismiss(shown, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
        }, SPLASH_MS);
    }
}
