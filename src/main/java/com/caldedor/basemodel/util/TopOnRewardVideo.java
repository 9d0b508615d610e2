/*
 * Plays a rewarded video through the AnyThink auto-load API and turns its callbacks into
 * AdInterface calls, statistics events and server requests for the reward. The constructor
 * registers the auto-load listener, resolves the placement id and creates the ad object. showAd
 * then plays the ad at once, reports an error, or waits for the auto-load callback. The event
 * listener tracks one show at a time through isShow, isReward and isRewardValid, with the two
 * reward flags reset in readyShow. On a reward it reports the ecpm to the server and, for a
 * logged-in user, requests the experience grant whose result is passed to onAdClose.
 */
package com.caldedor.basemodel.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldedor.basemodel.base.BaseObserver;
import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.bean.AdvertisementBean;
import com.caldedor.basemodel.constant.EventConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.constant.StatisticsConstant;
import com.caldedor.basemodel.myInterface.AdInterface;
import com.caldedor.basemodel.myInterface.IRewardVideoInterface;
import com.caldedor.basemodel.net.ApiFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Rewarded video through auto-load. showAd either plays at once or sets showRequested so that the
 * auto-load callback plays it later.
 */
public class TopOnRewardVideo implements IRewardVideoInterface {
    private static final String TAG = "TopOnRewardVideo";
    private final AdInterface adInterface;
    /**
     * Reward type from the last showAd call; sent as type in both reward reports.
     */
    private String experienceType;
    private final LoadingPopupView loading;
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Trace id from triggerAd; the trigger, exposure, close and click events of this instance all
     * carry it.
     */
    private String snowFlakeId;
    /**
     * True once onReward fires for the current show; passed to onAdClose to say whether the reward
     * counts.
     */
    private boolean isRewardValid;
    /**
     * Last experience response from the server. It is not reset between shows, so a close that
     * comes before the new response reports the previous show's value, or null.
     */
    private AdExperienceBean adExperienceBean;
    /**
     * Set when showAd finds the ad not ready. The auto-load success callback then calls showAd
     * again, and the failure callback ends the wait.
     */
    private boolean showRequested = false;
    private String placementId;
    /**
     * Guards experience so the reward is reported to the server once per show even if onReward
     * fires again.
     */
    private boolean isReward = false;
    /**
     * Blocks a second readyShow until play start, play failure or close clears it.
     */
    private boolean isShow = false;

    public TopOnRewardVideo(Context context, AdInterface adInterface, AdvertisementBean adBean) {
        this.loading = new XPopup.Builder(context).hasShadowBg(false).asLoading("");
        this.adInterface = adInterface;
        /*初始化AutoLoad 并且设置监听回调*/
        ATRewardVideoAutoAd.init(context, null, new ATRewardVideoAutoLoadListener() {
            @Override
            public void onRewardVideoAutoLoaded(String adPlacementId) {
                // Refreshes the user data for this instance's placement each time an ad finishes
                // auto-loading, before a pending show is served.
                initPlacementIdLocalExtra(placementId);
                Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoaded");
                if (showRequested) {
                    /*获取广告调用播放*/
                    showAd(experienceType);
                }
            }

            @Override
            public void onRewardVideoAutoLoadFail(String adPlacementId, AdError adError) {
                Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
                // A pending show will not be served: it ends here.
                if (showRequested) {
                    showRequested = false;
                    if (loading != null && loading.isShow()) {
                        loading.dismiss();
                    }
                    if (adInterface != null) {
                        adInterface.loadError();
                    }
                }
            }
        });

        // The bean's id wins. Otherwise the id is read from the stored UserManage config, and any
        // exception while reading it leaves placementId null.
        if (adBean != null && adBean.getRewardedUnlockAdId() != null) {
            placementId = adBean.getRewardedUnlockAdId();
        } else {
            try {
                placementId = UserManage.getAdBean().getTopon().getRewardedUnlockAdId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning here leaves mRewardVideoAd null, which showAd reports as loadError. triggerAd
        // is skipped too, so snowFlakeId stays null.
        if (TextUtils.isEmpty(placementId)) {
            ToastUtils.showLong("广告位加载失败，请退出重试");
            return;
        }
        //根据广告位ID 创建广告对象
        ATRewardVideoAutoAd.addPlacementId(placementId);
        mRewardVideoAd = new ATRewardVideoAd(context, placementId);
        triggerAd();
    }


    private void triggerAd() {
        snowFlakeId = "" + SnowFlake.getID();
        Map<String, Object> map = new HashMap<>();
        map.put("event", StatisticsConstant.EVENT_AD_TRIGGER);
        map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
        map.put("trace_id", snowFlakeId);
        StatisticsHelper.INSTANCE.track(map);
    }

    /**
     * Three outcomes. A ready ad is shown on the current top activity. Without an ad object,
     * loadError is reported at once. Otherwise the loading popup shows and the auto-load callback
     * finishes the request.
     */
    @Override
    public void showAd(String experienceType) {
        this.experienceType = experienceType;
        // Cleared first so that a request left over from an earlier call does not trigger a second
        // show.
        this.showRequested = false;
        /*判断广告是否准备好，不需要load*/
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            readyShow(ActivityUtils.getTopActivity());
        } else if (mRewardVideoAd == null) {
            // Without a placement nothing loads, so there is nothing to wait for.
            if (adInterface != null) {
                adInterface.loadError();
            }
        } else {
            //设置需要展示
            showRequested = true;
            if (loading != null) {
                loading.show();
            }
        }
    }

    @Override
    public void showAd(AdvertisementBean adBean) {

    }

    /*准备展示*/
    private void readyShow(Activity activity) {
        // A null top activity or a show already starting makes this a no-op; a loading popup shown
        // earlier then stays until a later callback dismisses it.
        if (activity != null && !isShow) {
            isShow = true;
            // Reset here so that experience() reports the next reward, and a close without one
            // reports it invalid.
            isReward = false;
            isRewardValid = false;
            ATRewardVideoAutoAd.show(activity, placementId, autoEventListener);
        }
    }

    @Override
    public void onDestroy() {
    }

    /*广告状态监听事件*/
    ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            // From play start on, readyShow accepts a new show. The loading popup is dismissed
            // here because the video is now on screen.
            isShow = false;
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            if (adInterface != null) {
                adInterface.onAdShow();
            }
            if (loading != null && loading.isShow()) {
                loading.dismiss();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("event", StatisticsConstant.EVENT_AD_EXPOSURE);
            map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
            map.put("trace_id", snowFlakeId);
            map.put("ad_id", entity.getAdsourceId());
            StatisticsHelper.INSTANCE.track(map);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            // 广告播放结束
            if (adInterface != null) {
                adInterface.onVideoComplete();
            }
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
            isShow = false;
            if (adInterface != null) {
                adInterface.onVideoError();
            }
            if (loading != null && loading.isShow()) {
                loading.dismiss();
            }
            // Status 0 marks a failed play for the statistics endpoint; onReward sends 1.
            statisticsAd(0, entity.getAdsourceId());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            isShow = false;
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
            if (adInterface != null) {
                // adExperienceBean may still be null if the network call has not returned.
                adInterface.onAdClose(isRewardValid, adExperienceBean);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("event", StatisticsConstant.EVENT_AD_CLOSE);
            map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
            map.put("trace_id", snowFlakeId);
            map.put("ad_id", entity.getAdsourceId());
            StatisticsHelper.INSTANCE.track(map);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            if (adInterface != null) {
                adInterface.onAdVideoBarClick();
            }
            Map<String, Object> map = new HashMap<>();
            map.put("event", StatisticsConstant.EVENT_AD_CLICK);
            map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
            map.put("trace_id", snowFlakeId);
            map.put("ad_id", entity.getAdsourceId());
            StatisticsHelper.INSTANCE.track(map);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo ATNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + entity.toString() + "｜error：" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());
        }

        // Sets isRewardValid before onAdClose reads it. The caller hears of the reward, with the
        // network firm id, before the server requests are made.
        @Override
        public void onReward(ATAdInfo entity) {
            Log.e(TAG, "onReward:\n" + entity.toString());
            isRewardValid = true;
            if (adInterface != null) {
                adInterface.onRewardArrived(true, entity.getNetworkFirmId(), null);
            }
            double ecpm = entity.getEcpm();
            Log.d(TAG, "onReward: ecpm-->" + ecpm);
            // Runs before isReward is set below. So the first onReward of a show reports to the
            // server, and a repeat returns early inside experience. onRewardArrived and
            // statisticsAd still run on a repeat.
            experience(ecpm);
            statisticsAd(1, entity.getAdsourceId());
            // 广告播放激励达成回调
            isReward = true;
        }

        /*观看广告成功后上传获取体验时长*/
        private void experience(double ecpm) {
            if (isReward) return;
            add_advertisement(ecpm);
            if (UserManage.getInstance().isLogin()) {
                Map<String, String> map = new HashMap<>();
                map.put("type", experienceType);
                // ecpm is scaled by 100 and sent as a double string: an ecpm of 1.5 goes out as
                // "150.0".
                map.put("ecpm", String.valueOf(ecpm * 100));
                // Subscribed on a new thread, with results delivered on the main thread. On
                // success the caller and EventBus subscribers get the bean, and it is kept for the
                // close callback. Only a success updates adExperienceBean.
                ApiFactory.getApi().experiencev2(map)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<AdExperienceBean>() {
                            @Override
                            protected void onSuccess(AdExperienceBean data) {
                                if (adInterface != null) {
                                    adInterface.onVideoNetComplete(data);
                                }
                                EventBus.getDefault().post(new EventMessage<>(EventConstant.onVideoNetComplete, data));
                                adExperienceBean = data;
                            }
                        });
            }
        }

        // Sent for each reported reward, whether or not the user is logged in; the response is
        // ignored.
        private void add_advertisement(double ecpm) {
            Map<String, Object> map = new HashMap<>();
            map.put("ecpm", String.valueOf(ecpm * 100));
            map.put("type", experienceType);
            ApiFactory.getApi().add_advertisement(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data) {

                        }
                    });
        }

        private void statisticsAd(int statusType, String ad_id) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", ad_id);
            map.put("status", statusType);
            ApiFactory.getApi().statistics(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data) {

                        }
                    });
        }

        @Override
        public void onAgainReward(ATAdInfo entity) {
            Log.i(TAG, "onAgainReward:\n" + entity.toString());
        }

    };


    /*为广告位设置LocalExtra：user_id 与带时间戳的 userdata*/
    public static void initPlacementIdLocalExtra(String placementId) {
        // The custom data combines the placement id with the current time in milliseconds. For
        // example, placement b1 at time 1000 gives test_userdata_001_b1_1000, so calls made at
        // different milliseconds set distinct values.
        String userdata = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();//设置userdata
        String userId = "test_userid_001";
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_custom_data", userdata);
        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:" + userId + "| userdata:" + userdata);
        //在该广告位请求前设置广告位LocalMap
        ATRewardVideoAutoAd.setLocalExtra(placementId, map);
    }

}
