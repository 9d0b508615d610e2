package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import java.util.List;

/** Stand-in for the GroMore mediation manager: preload requests. */
public interface IMediationManager {
    void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS);
}
