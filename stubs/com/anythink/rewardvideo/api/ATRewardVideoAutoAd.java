package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.bytedance.sdk.openadsdk.StubAds;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for TopOn's auto-loading rewarded video: each placement added is loaded at once and
 * reloaded after each show, once ATSDK was started. show plays a placeholder video and reports play
 * start, play end, reward, then close when the user taps the close word or presses back; a placement
 * with no ad ready reports a failed play.
 */
public final class ATRewardVideoAutoAd {
    private static final Set<String> READY = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) load(id);
    }

    private static void load(String id) {
        StubAds.main().post(() -> {
            if (TextUtils.isEmpty(id) || !ATSDK.started()) {
                if (loadListener != null) loadListener.onRewardVideoAutoLoadFail(id, new AdError("3001", "no placement id or SDK not started"));
                return;
            }
            // Every valid placement fills here; with TopOn a load can also fail for lack of an ad.
            READY.add(id);
            if (loadListener != null) loadListener.onRewardVideoAutoLoaded(id);
        });
    }

    static boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    /** Reward verification by the ad server is not stood in, so the extra goes nowhere. */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (!READY.remove(placementId)) {
            StubAds.main().post(() -> listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad ready"), info));
            return;
        }
        StubAds.playVideo(activity, "激励视频 " + placementId,
                () -> listener.onRewardedVideoAdPlayStart(info),
                () -> listener.onRewardedVideoAdPlayClicked(info),
                () -> {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                },
                () -> {
                    listener.onRewardedVideoAdClosed(info);
                    load(placementId);
                });
    }
}
