/*
 * Initializes the ad SDK from the remotely configured app id, starts it, and then initializes the
 * media service whether the start succeeds or fails. The static sInit flag ties the calls
 * together: doInit runs only while it is false, it turns true once start has been requested, and a
 * failed start clears it so a later init can run again. buildConfig reads the app id from the same
 * configuration path that doInit checks. A private helper builds preload requests for reward,
 * splash and interstitial units.
 */
package com.caldedor.shortplay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.media.MediaServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";
    /**
     * While true, doInit does nothing, so repeated init calls do not initialize the SDK again.
     */
    private static boolean sInit;

    /**
     * Goes straight to TTAdSdk on every call and does not check sInit, so it works the same
     * whether or not init has run.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            // An empty app id, or an exception anywhere in the configuration chain, returns early
            // with sInit still false, so a later init call tries again.
            try {

                if (TextUtils.isEmpty(UserManage.getInstance().getAppInit().getAd().getGromore().getAppid())) {
                    return;
                }
            }catch (Exception e){

                return;
            }

            TTAdSdk.init(context, buildConfig());
            // Set before start() is requested, so further init() calls return early; fail() sets it
            // back to false, even when it runs inside start().
            sInit = true;
            //穿山甲初始化
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    MediaServiceImpl.Companion.getInstance().init(Utils.getApp());
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    //即使穿山甲广告sdk初始化失败，也要尝试初始化组件化api
                    MediaServiceImpl.Companion.getInstance().init(Utils.getApp());
                    // Clearing the flag lets the next init call run TTAdSdk.init and start again.
                    sInit = false;
                    Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                }
            });
        }
    }

    /**
     * Builds three preload requests that share one portrait AdSlot: reward, splash, and a list of
     * two interstitial ids. It then preloads them through the mediation manager.
     */
    private static void mediationPreloadAds() {


        try {
            String rewardedUnlockAdId= UserManage.getInstance().getAppInit().getAd().getGromore().getRewardedUnlockAdId();
            String splashAdId= UserManage.getInstance().getAppInit().getAd().getGromore().getSplashAdId();
            String  fileplaqueId=UserManage.getInstance().getAppInit().getAd().getGromore().getFileplaqueId();
            String plaqueId= UserManage.getInstance().getAppInit().getAd().getGromore().getPlaqueId();
            //预请求广告参数配置
            AdSlot adSlot = new AdSlot.Builder()
                    //竖屏
                    .setOrientation(TTAdConstant.VERTICAL).build();

            //激励广告
            List<String> rewardedUnlock= new ArrayList<>();
            rewardedUnlock.add(rewardedUnlockAdId);
            MediationPreloadRequestInfo rewardedUnlockPreloadInfo = new MediationPreloadRequestInfo(
                    AdSlot.TYPE_REWARD_VIDEO,
                    adSlot,
                    rewardedUnlock);

           //开屏
            List<String> splashIdLists = new ArrayList<>();
            splashIdLists.add(splashAdId);
            MediationPreloadRequestInfo splashPreloadInfo = new MediationPreloadRequestInfo(
                    AdSlot.TYPE_SPLASH,
                    adSlot,
                    splashIdLists);

            //插屏
            List<String> plaqueIds=new ArrayList<>();
            plaqueIds.add(fileplaqueId);
            plaqueIds.add(plaqueId);
            MediationPreloadRequestInfo plaquePreloadInfo = new MediationPreloadRequestInfo(
                    8,
                    adSlot,
                    plaqueIds);

            List<IMediationPreloadRequestInfo> preloadList = new ArrayList<>();
            preloadList.add(rewardedUnlockPreloadInfo);
            preloadList.add(plaquePreloadInfo);
            preloadList.add(splashPreloadInfo);
            // Preloading needs the current top activity and a mediation manager; without either,
            // nothing is requested and nothing retries.
            Activity activity = ActivityUtils.getTopActivity();
            if (null != activity && null != TTAdSdk.getMediationManager()) {
                TTAdSdk.getMediationManager().preload(activity, preloadList,20, 2);
            }
        }catch (Exception e){
            // Every exception, including one from the configuration chain, is printed and
            // swallowed, so a preload problem never reaches the caller.
            e.printStackTrace();
        }

    }

    private static TTAdConfig buildConfig() {
        // Falls back to an empty app id when reading the configuration throws; doInit has already
        // returned in that case.
        String appid="";

        try {
            appid= UserManage.getInstance().getAppInit().getAd().getGromore().getAppid();
        }catch (Exception ee){
            ee.printStackTrace();
        }
        // Mediation is turned on, and SDK debug mode follows whether the app is a debug build.
        return new TTAdConfig.Builder()
                .appId(appid)
                .appName(AppUtils.getAppName())
                .debug(AppUtils.isAppDebug())
                .useMediation(true)
                .build();
    }




}
