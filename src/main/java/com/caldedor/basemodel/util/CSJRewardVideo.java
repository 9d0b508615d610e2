/*
 * Loads and shows one rewarded video through TTAdSdk. The constructor picks the ad unit ID, tracks
 * a trigger event under a fresh trace ID and starts a preload; AdLoadListener then keeps the first
 * ad that arrives. showAd(String) passes the experience type to that listener and shows the ad. If
 * the ad has not arrived yet, it reports loadError and leaves a pending request that is served
 * when the ad comes in. While the ad plays, AdLifeListener forwards its events to the AdInterface
 * and counts the seconds watched with AdHandle. On a valid reward it records the view on the
 * server and, for a logged-in user, fetches an AdExperienceBean. The play-again classes only log,
 * because the condition they return disallows replays.
 */
package com.caldedor.basemodel.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.caldedor.basemodel.base.BaseObserver;
import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.bean.AdvertisementBean;
import com.caldedor.basemodel.bean.RewardBundleModel;
import com.caldedor.basemodel.constant.EventConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.constant.StatisticsConstant;
import com.caldedor.basemodel.myInterface.AdInterface;
import com.caldedor.basemodel.myInterface.IRewardVideoInterface;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.UrlConfig;
import com.hjq.toast.Toaster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CSJRewardVideo implements IRewardVideoInterface {
    private static final String TAG = "CSJRewardVideo";
    /**
     * Set by triggerAd. It must be set before AdLoadListener is built, because the listener copies
     * the value in its constructor.
     */
    private String snowFlakeId;
    /**
     * Still null when the listener is built. The real value reaches the listener through
     * setExperienceType when showAd(String) runs.
     */
    private String experienceType;
    /**
     * Stays null when no ad unit ID is found, in which case showAd(String) returns without doing
     * anything.
     */
    private AdLoadListener mAdLoadListener;

    public CSJRewardVideo(Context context, AdInterface adInterface, AdvertisementBean advertisementBean) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        // Created from the application context. The passed context is held only through the
        // WeakReference above, and is used later to show the ad if it is an Activity.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        //激励视频广告位ID
        String codeId = null;
        // An ID carried by the bean takes priority. Otherwise UrlConfig supplies it, and an
        // exception there leaves codeId null, which ends at the empty check below.
        if (advertisementBean != null && advertisementBean.getRewardedUnlockAdId() != null) {
            codeId = advertisementBean.getRewardedUnlockAdId();
        } else {
            try {
                codeId = UrlConfig.getRewardedUnlockAdId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning here tracks no trigger event, starts no load and leaves mAdLoadListener null.
        if (TextUtils.isEmpty(codeId)) {
            ToastUtils.showLong("广告位加载失败，请退出重试");
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                .build();

        // Must come before the listener is created, so the listener receives the generated trace
        // ID instead of null.
        triggerAd();
        mAdLoadListener = new AdLoadListener(contextRef, adInterface, snowFlakeId, experienceType);
        adNative.loadRewardVideoAd(adSlot, mAdLoadListener);
    }

    /**
     * Receives load results, holds the single ad and remembers whether a show is pending. The
     * outer object reaches it only through setExperienceType and showAd.
     */
    private static class AdLoadListener implements TTAdNative.RewardVideoAdListener {
        private TTRewardVideoAd mAd;
        private final WeakReference<Context> mContextRef;
        /**
         * Becomes true on the first showAd call and is cleared only by onError. An ad that arrives
         * after a requested show is therefore shown at once from handleAd.
         */
        private boolean showRequested = false;
        private final String snowFlakeId;
        private String experienceType;
        private AdLifeListener adLifeListener;
        AdInterface adInterface;

        public AdLoadListener(WeakReference<Context> context, AdInterface adInterface, String snowFlakeId, String experienceType) {
            this.mContextRef = context;
            this.adInterface = adInterface;
            this.snowFlakeId = snowFlakeId;
            this.experienceType = experienceType;
        }

        // 展示时才知道体验类型，同步给已创建的回调
        public void setExperienceType(String experienceType) {
            this.experienceType = experienceType;
            if (adLifeListener != null) {
                adLifeListener.setAdInterface(adInterface, experienceType);
            }
        }

        @Override
        public void onError(int code, String message) {
            Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            // A pending show will not be served: it ends here.
            if (showRequested) {
                showRequested = false;
                if (adInterface != null) {
                    adInterface.loadError();
                }
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(TAG, "Callback --> onRewardVideoAdLoad");
            handleAd(ad);
        }

        /**
         * This no-argument variant is ignored; the overload that receives the ad does the work.
         */
        @Override
        public void onRewardVideoCached() {
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            Log.e(TAG, "Callback --> onRewardVideoCached");
            handleAd(ad);
        }

        /**
         * Both the load and the cached callbacks lead here; the checks keep only the first ad, also
         * once it was shown, so listeners are attached once per ad.
         */
        public void handleAd(TTRewardVideoAd ad) {
            if (mAd != null || adLifeListener != null) return;
            mAd = ad;
            // The request_id becomes the ad_id in the exposure, click, close and statistics
            // reports. When it is absent, requestId stays null and is sent as such.
            Object requestId = ad.getMediaExtraInfo().get("request_id");

            // The context may already be cleared by this point; AdLifeListener accepts it but
            // never uses it.
            adLifeListener = new AdLifeListener(mContextRef.get(), requestId, snowFlakeId);
            adLifeListener.setAdInterface(adInterface, experienceType);

            mAd.setRewardAdInteractionListener(adLifeListener);

            // Replays report to a separate listener, so they never reach AdInterface or trigger
            // the reward requests made by AdLifeListener.
            PlayAgainAdLifeListener playAgainAdLifeListener = new PlayAgainAdLifeListener(mContextRef.get());
            mAd.setRewardPlayAgainInteractionListener(playAgainAdLifeListener);

            PlayAgainController playAgainController = new PlayAgainController();
            playAgainController.setPlayAgainAdLifeListener(playAgainAdLifeListener);
            mAd.setRewardPlayAgainController(playAgainController);

            mAd.setDownloadListener(new DownloadStatusListener());

            // Serves a show that was requested while the ad was still loading.
            if (showRequested) {
                showAd();
            }
        }

        /**
         * Sets showRequested first, so a call made during loading still shows the ad once it arrives,
         * even though it reports loadError at once.
         */
        public void showAd() {
            showRequested = true;
            if (mAd == null) {
                if (adInterface != null) {
                    adInterface.loadError();
                }
                Toaster.showShort("广告正在加载中...");
                return;
            }
            // If the context was collected or is not an Activity, nothing is shown, yet the
            // exposure below is still tracked and the ad is cleared.
            if (mContextRef.get() instanceof Activity) {
                mAd.showRewardVideoAd((Activity) mContextRef.get());
            }
            Map<String, Object> map = new HashMap<>();
            map.put("event", StatisticsConstant.EVENT_AD_EXPOSURE);
            map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
            map.put("trace_id", snowFlakeId);
            Object requestId = mAd.getMediaExtraInfo().get("request_id");
            if (requestId != null) {
                map.put("ad_id", requestId.toString());
            }
            StatisticsHelper.INSTANCE.track(map);
            // Clearing mAd makes a second call report loading.
            mAd = null;
        }
    }


    /**
     * Only logs download progress for ads that offer an app download; it changes no state and
     * reports nothing to AdInterface.
     */
    private static class DownloadStatusListener implements TTAppDownloadListener {

        /**
         * 下载中...
         *
         * @param totalBytes 下载的总字节数，单位字节
         * @param currBytes  当前已经下载的字节数，单位字节
         * @param fileName
         * @param appName
         */
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        /**
         * 下载暂停
         *
         * @param totalBytes 下载的总字节数，单位字节
         * @param currBytes  当前已经下载的字节数，单位字节
         * @param fileName
         * @param appName
         */
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        /**
         * 下载失败
         *
         * @param totalBytes 下载的总字节数，单位字节
         * @param currBytes  当前已经下载的字节数，单位字节
         * @param fileName
         * @param appName
         */
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        /**
         * 下载完成
         *
         * @param totalBytes 下载的总字节数，单位字节
         * @param fileName
         * @param appName
         */
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        /**
         * 安装完成
         *
         * @param fileName
         * @param appName
         */
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
        }

        public void onIdle() {
        }
    }

    /**
     * Creates the SnowFlake-based trace ID shared by the trigger, exposure, click and close events
     * of this ad, and tracks the trigger event with it.
     */
    private void triggerAd() {
        snowFlakeId = "" + SnowFlake.getID();
        Map<String, Object> map = new HashMap<>();
        map.put("event", StatisticsConstant.EVENT_AD_TRIGGER);
        map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
        map.put("trace_id", snowFlakeId);
        StatisticsHelper.INSTANCE.track(map);
    }

    /**
     * This overload does nothing; showing only happens through showAd(String).
     */
    @Override
    public void showAd(AdvertisementBean advertisementBean) {

    }

    @Override
    public void showAd(String experienceType) {
        // Returns quietly when construction found no ad unit ID. The type is pushed to the
        // listener before showAd, so the reward request sends it.
        this.experienceType = experienceType;
        if (mAdLoadListener == null) return;
        mAdLoadListener.setExperienceType(experienceType);
        mAdLoadListener.showAd();
    }

    /**
     * Nothing is released here. A shown ad's AdHandle keeps ticking until the ad closes or a valid
     * reward arrives.
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Answers the SDK's play-again query with replays disallowed. It still passes the offered
     * count to the play-again listener, which uses it in its log messages.
     */
    private static class PlayAgainController implements TTRewardVideoAd.RewardAdPlayAgainController {
        private PlayAgainAdLifeListener mPlayAgainAdLifeListener;

        public void setPlayAgainAdLifeListener(PlayAgainAdLifeListener listener) {
            mPlayAgainAdLifeListener = listener;
        }

        @Override
        public void getPlayAgainCondition(int nextPlayAgainCount, Callback callback) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_again_allow", false);//是否允许再看
            bundle.putString("play_again_reward_name", "金币");
            // For example, nextPlayAgainCount 2 gives the amount text "2个".
            bundle.putString("play_again_reward_amount", nextPlayAgainCount + "个");
            if (mPlayAgainAdLifeListener != null) {
                mPlayAgainAdLifeListener.setNextPlayAgainCount(nextPlayAgainCount);
            }
            callback.onConditionReturn(bundle);
        }
    }

    /**
     * Only logs play-again events, labelled with the replay number; nothing here reaches
     * AdInterface, the statistics helper or the server.
     */
    private static class PlayAgainAdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {

        private final WeakReference<Context> mContextRef;
        private int mNowPlayAgainCount = 0;
        private int mNextPlayAgainCount = 1;

        public PlayAgainAdLifeListener(Context context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {
            // The count last announced by the controller becomes the current one when the replay
            // appears; before any announcement it is 1.
            mNowPlayAgainCount = mNextPlayAgainCount;
            Log.d(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain bar click");
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain complete");
        }

        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain error");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
            Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain has onRewardArrived \n" +
                    "奖励是否有效：" + isRewardValid + "\n" +
                    "奖励类型：" + rewardType + "\n" +
                    "奖励名称：" + rewardBundleModel.getRewardName() + "\n" +
                    "奖励数量：" + rewardBundleModel.getRewardAmount() + "\n" +
                    "建议奖励百分比：" + rewardBundleModel.getRewardPropose());
            if (rewardType == 0) {
                Log.d(TAG, "再看一个普通奖励发放，name:" + rewardBundleModel.getRewardName() + "\namount:" + rewardBundleModel.getRewardAmount());
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> 第 " + mNowPlayAgainCount + " 次再看 rewardPlayAgain has onSkippedVideo");
        }

        public void setNextPlayAgainCount(int amount) {
            mNextPlayAgainCount = amount;
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

        }
    }

    /**
     * Counts the seconds watched. The no-argument Handler constructor binds it to the Looper of
     * the thread that creates it. Each message adds one to lookTime and schedules the next one a
     * second later, so counting goes on until message 1 is removed.
     */
    private static class AdHandle extends Handler {
        public long lookTime = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first message counts at once. For example, a reward arriving 15.5 seconds after
            // the show finds lookTime at 16, not 15.
            lookTime++;
            sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Handles the main ad's events: it forwards each one to AdInterface, tracks click and close
     * events, and sends watch time to the statistics endpoint. On a valid reward it also makes the
     * server calls.
     */
    private static class AdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {
        private final AdHandle adHandle = new AdHandle();
        private AdInterface adInterface;
        private String requestId;
        private final String snowFlakeId;
        private String experienceType;
        /**
         * Written by onRewardArrived and passed on by onAdClose; it stays false if no reward
         * callback came before the close.
         */
        private boolean isRewardValid;
        /**
         * Filled only when the experience request succeeds. If that response arrives after the
         * close, onAdClose passes null.
         */
        private AdExperienceBean adExperienceBean;

        public void setAdInterface(AdInterface adInterface, String experienceType) {
            this.experienceType = experienceType;
            this.adInterface = adInterface;
        }

        public AdLifeListener(Context context, Object requestId, String snowFlakeId) {
            this.snowFlakeId = snowFlakeId;
            if (requestId != null)
                this.requestId = requestId.toString();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "Callback --> rewardVideoAd show");
            // Starts the seconds counter that statisticsAd reports.
            adHandle.sendEmptyMessage(1);
            if (adInterface != null)
                adInterface.onAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            if (adInterface != null) {
                adInterface.onAdVideoBarClick();
            }
            Log.d(TAG, "Callback --> rewardVideoAd bar click");
            Map<String, Object> map = new HashMap<>();
            map.put("event", StatisticsConstant.EVENT_AD_CLICK);
            map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
            map.put("trace_id", snowFlakeId);
            map.put("ad_id", requestId);
            StatisticsHelper.INSTANCE.track(map);
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> rewardVideoAd close");
            // The ad is gone: the seconds counter stops whatever the reward.
            adHandle.removeMessages(1);
            if (adInterface != null) {
                adInterface.onAdClose(isRewardValid, adExperienceBean);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("event", StatisticsConstant.EVENT_AD_CLOSE);
            map.put("position", StatisticsConstant.POSITION_AD_REWARD_VIDEO);
            map.put("trace_id", snowFlakeId);
            map.put("ad_id", requestId);
            StatisticsHelper.INSTANCE.track(map);
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> rewardVideoAd complete");
            if (adInterface != null)
                adInterface.onVideoComplete();
        }

        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> rewardVideoAd error");
            if (adInterface != null)
                adInterface.onVideoError();
            // Reports status 0 with the seconds counted so far; the counter itself is not stopped
            // here.
            statisticsAd(0);
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            if (adInterface != null)
                adInterface.onRewardArrived(isRewardValid, rewardType, extraInfo);
            // Kept after forwarding so that onAdClose reports the same validity later.
            this.isRewardValid = isRewardValid;
            statisticsAd(1);
            RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
            Log.e(TAG, "Callback --> rewardVideoAd has onRewardArrived \n" +
                    "奖励是否有效：" + isRewardValid + "\n" +
                    "奖励类型：" + rewardType + "\n" +
                    "奖励名称：" + rewardBundleModel.getRewardName() + "\n" +
                    "奖励数量：" + rewardBundleModel.getRewardAmount() + "\n" +
                    "建议奖励百分比：" + rewardBundleModel.getRewardPropose());
            // For an invalid reward no server calls are made and the counter runs until close.
            if (!isRewardValid) {
                Log.d(TAG, "发送奖励失败 code：" + rewardBundleModel.getServerErrorCode() + "\n msg：" + rewardBundleModel.getServerErrorMsg());
                return;
            }
            // The view is recorded for every valid reward; only the experience request below also
            // needs a logged-in user.
            add_advertisement(experienceType);
            // The counter stops on a valid reward (else at close), so the time reported to the
            // statistics endpoint covers the viewing up to that point.
            adHandle.removeMessages(1);
            if (UserManage.getInstance().isLogin()) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", experienceType);
                // Runs on a new thread and delivers on the main thread. On success, the bean goes
                // to AdInterface and to EventBus subscribers, the counter resets, and the bean is
                // kept for onAdClose. A failed request leaves adExperienceBean null.
                ApiFactory.getApi().experiencev2(map)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new BaseObserver<AdExperienceBean>() {
                            @Override
                            protected void onSuccess(AdExperienceBean bean) {
                                if (adInterface != null)
                                    adInterface.onVideoNetComplete(bean);
                                EventBus.getDefault().post(new EventMessage<>(EventConstant.onVideoNetComplete, bean));

                                //显示余额后将 adHandle.lookTime = 0;
                                if (adHandle != null) {
                                    // Safe to zero at this point, because statisticsAd(1) has
                                    // already sent the count for this reward.
                                    adHandle.lookTime = 0;
                                }

                                adExperienceBean = bean;
                            }
                        });
            }

            // Type 0 is logged as an ordinary reward; no other type is handled differently here.
            if (rewardType == 0) {
                Log.d(TAG, "普通奖励发放，name:" + rewardBundleModel.getRewardName() + "\namount:" + rewardBundleModel.getRewardAmount());
            }
        }


        /**
         * Records the view on the server under the experience type. It uses an io scheduler and
         * ignores the result.
         */
        private void add_advertisement(String type) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            ApiFactory.getApi().add_advertisement(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<Object>() {
                        @Override
                        protected void onSuccess(Object o) {

                        }
                    });
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
            // Reported with status 0; the counter keeps running until the ad closes.
            statisticsAd(0);
        }

        /**
         * Sends ad_id, the lookTime seconds and a status: 1 after a valid reward, 0 after a skip
         * or a video error. The response is ignored.
         */
        private void statisticsAd(int status) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", requestId);
            map.put("time", adHandle.lookTime);
            map.put("status", status);
            ApiFactory.getApi().statistics(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new BaseObserver<Object>() {
                        @Override
                        protected void onSuccess(Object o) {

                        }
                    });
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

        }
    }

}
