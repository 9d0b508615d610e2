package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/** Stand-in for TopOn's rewarded-video auto-load listener. */
public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
