/*
 * Adapter that gives every AdInterface callback an empty body, so listeners override only the
 * events they need.
 */
package com.caldedor.basemodel.myInterface;

import android.os.Bundle;

import com.caldedor.basemodel.bean.AdExperienceBean;

/**
 * Declared abstract with no abstract members left, so it cannot be instantiated directly and must
 * be subclassed, even with an empty body.
 */
public abstract class SimpleAdInterface implements AdInterface{
    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

    }

    @Override
    public void loadError() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onAdClose(boolean isRewardValid, AdExperienceBean adExperienceBean) {

    }

    @Override
    public void onVideoNetComplete(AdExperienceBean adExperienceBean) {

    }
}
