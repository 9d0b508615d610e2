package com.anythink.rewardvideo.api;

import android.content.Context;

/** Stand-in for TopOn's rewarded video of one placement: whether its auto-loaded ad is ready. */
public class ATRewardVideoAd {
    private final String placementId;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        return ATRewardVideoAutoAd.isReady(placementId);
    }
}
