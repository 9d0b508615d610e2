package com.caldedor.basemodel.bean;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reads the extra info bundle of a rewarded video's onRewardArrived: reward name and amount, the
 * proposed reward share, and the server's error code and message when the reward was refused.
 */
public class RewardBundleModel {
    private final Bundle bundle;

    /**
     * A null bundle becomes an empty one. The getters then give null for strings, 0 for ints and
     * 0f for the propose.
     */
    public RewardBundleModel(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getRewardName() {
        return bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        return bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public float getRewardPropose() {
        return bundle.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    /**
     * Only meaningful when the reward was refused. Otherwise it reads 0.
     */
    public int getServerErrorCode() {
        return bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }
}
