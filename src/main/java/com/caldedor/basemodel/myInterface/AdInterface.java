/*
 * Callback contract for one ad's lifecycle: display, bar clicks, playback completion or error,
 * load failure, reward delivery and closing, with reward validity passed along.
 */
package com.caldedor.basemodel.myInterface;

import android.os.Bundle;

import com.caldedor.basemodel.bean.AdExperienceBean;

public interface AdInterface {
    void onAdVideoBarClick();

    void onAdShow();

    void onVideoComplete();

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);


    void loadError();

    void onVideoError();

    void onAdClose(boolean isRewardValid, AdExperienceBean adExperienceBean);

    void onVideoNetComplete(AdExperienceBean adExperienceBean);

}
