package com.caldedor.basemodel.util;

import android.app.Activity;

import com.caldedor.basemodel.bean.AdvertisementBean;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.myInterface.AdInterface;

/**
 * Rewarded video through GroMore mediation. GroMore units load through the same CSJ ad manager,
 * so this is CSJRewardVideo (same callbacks, statistics and reward report) on the GroMore unit id:
 * the id the server sent with the ad config, else the GroMore id of the init config.
 */
public class MediationRewardVideo extends CSJRewardVideo {

    public MediationRewardVideo(Activity activity, AdInterface adInterface, AdvertisementBean advertisementBean) {
        super(activity, adInterface, withGroMoreId(advertisementBean));
    }

    /**
     * A bean that already has a unit id is used as it is. Otherwise a new bean takes the GroMore
     * id of the init config, which may be null, and keeps the bean's ad type, or 2 when there is
     * no bean.
     */
    private static AdvertisementBean withGroMoreId(AdvertisementBean bean) {
        if (bean != null && bean.getRewardedUnlockAdId() != null) {
            return bean;
        }
        AppInitBean.AdBean ad = UserManage.getAdBean();
        String id = ad != null && ad.getGromore() != null ? ad.getGromore().getRewardedUnlockAdId() : null;
        return new AdvertisementBean(id, bean != null ? bean.getRewardedUnlockAdType() : 2);
    }
}
