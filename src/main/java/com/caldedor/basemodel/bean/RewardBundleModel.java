package com.caldedor.basemodel.bean;

import android.os.Bundle;

/**
 * Reads the extra info bundle of a rewarded video's onRewardArrived: reward name and amount, the
 * proposed reward share, and the server's error code and message when the reward was refused.
 */
public class RewardBundleModel {
    public static final String KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    public static final String KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String KEY_ERROR_MSG = "reward_extra_key_error_msg";

    private final Bundle bundle;

    public RewardBundleModel(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getRewardName() {
        return bundle.getString(KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        return bundle.getInt(KEY_REWARD_AMOUNT);
    }

    public float getRewardPropose() {
        return bundle.getFloat(KEY_REWARD_PROPOSE);
    }

    public int getServerErrorCode() {
        return bundle.getInt(KEY_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return bundle.getString(KEY_ERROR_MSG);
    }
}
