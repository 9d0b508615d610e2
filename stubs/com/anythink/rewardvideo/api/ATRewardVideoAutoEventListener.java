package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/** Stand-in for TopOn's rewarded-video event listener; the play-again events are optional. */
public abstract class ATRewardVideoAutoEventListener {
    public abstract void onRewardedVideoAdPlayStart(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayEnd(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo);

    public abstract void onRewardedVideoAdClosed(ATAdInfo adInfo);

    public abstract void onRewardedVideoAdPlayClicked(ATAdInfo adInfo);

    public abstract void onReward(ATAdInfo adInfo);

    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
    }

    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
    }

    public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
    }

    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
    }

    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {
    }

    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
    }

    public void onAgainReward(ATAdInfo adInfo) {
    }
}
