package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.List;

/**
 * Stand-in for the CSJ/Pangle ads SDK entry point (with GroMore mediation): init keeps the
 * config, start reports success on the main looper once an app id was given.
 */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();
    // Ads load on request in this stand-in, so a preload has nothing to do ahead of time.
    private static final IMediationManager MEDIATION = new IMediationManager() {
        @Override
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallel, int total) {
        }
    };

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The context is ignored in this stub, unlike the SDK, which sets itself up with it.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        StubAds.main().post(() -> {
            if (config == null || TextUtils.isEmpty(config.getAppId())) {
                callback.fail(4000, "init with an app id first");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return started && config.isUseMediation() ? MEDIATION : null;
    }
}
