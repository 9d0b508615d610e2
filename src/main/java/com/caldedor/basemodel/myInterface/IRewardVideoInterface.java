/*
 * Reward-video contract: show an ad from a bean or a string code, plus a teardown hook.
 */
package com.caldedor.basemodel.myInterface;

import com.caldedor.basemodel.bean.AdvertisementBean;

public interface IRewardVideoInterface {

    void onDestroy();

    void showAd(AdvertisementBean advertisementBean);

    void showAd(String code);
}
