/*
 * Shows a splash ad through the AnyThink splash SDK, records analytics events around it, and then
 * opens MainActivity. onCreate tags the session with a fresh trace id and creates the ATSplashAd
 * with this activity as its listener. It then either shows a cached ad or starts a load, and the
 * SDK callbacks later call showAd or jumpToMainActivity. The needJump, inForeBackground and
 * needShowSplashAd flags are shared with onResume and onPause. They hold back showing and leaving
 * while the activity is not in the foreground and replay them when it returns. hasHandleJump
 * limits the exit to a single start of MainActivity.
 */
package com.caldedor.shortplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.caldedor.basemodel.net.UrlConfig;
import com.caldedor.basemodel.util.SnowFlake;
import com.caldedor.basemodel.util.SplashEyeAdHolder;
import com.caldedor.basemodel.util.StatisticsHelper;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.util.SplashZoomOutManager;
import com.caldedor.shortplay.widger.SplashLoadingView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

public class TopOnSplashAdActivity extends AppCompatActivity implements ATSplashExListener, CancelAdapt {

    private static final String TAG = "TopOnSplashAdActivity";
    /**
     * Main-thread handler used only to delay showing an ad that was already cached.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    ATSplashAd splashAd;
    FrameLayout container;

    /**
     * Gate for jumpToMainActivity: while false, an exit request is only recorded (by setting it
     * true); while true, the exit proceeds. onPause clears it, and onResume sets it after
     * replaying any recorded exit.
     */
    boolean needJump;
    /**
     * Set when a load finishes while the activity is not in the foreground; onResume consumes it.
     */
    boolean needShowSplashAd;
    boolean inForeBackground;
    /**
     * Set by the first exit that passes the needJump gate, so MainActivity is started at most
     * once.
     */
    boolean hasHandleJump = false;

    /**
     * Trace id shared by the request, click, dismiss and show events of this splash.
     */
    private String snowFlakeId;
    private SplashLoadingView splashLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.activity_topon_splash_ad);
        String unitId = UrlConfig.getTopOnSplashAdId();
        splashLoading = findViewById(R.id.splash_loading);
        if (getIntent() != null) {
            int progress = getIntent().getIntExtra("progress", 50);
            // 直接使用 progress 更新加载进度
            splashLoading.setProgress(progress);
        }
        container = findViewById(R.id.splash_ad_container);
        //topOn
        ViewGroup.LayoutParams container_params = container.getLayoutParams();
        // Runs before the ad exists so that snowFlakeId is set before any later event reuses it.
        triggerAd();
        // This activity receives the load, show, click and dismiss callbacks; 4000 is the fetch
        // timeout in milliseconds.
        splashAd = new ATSplashAd(this, unitId, this, 4000, "");
        //step 2, set xml width and height, according to them to choose template
        {//setLocalExtra
            Map<String, Object> localExtra = new HashMap<>();
            localExtra.put(ATAdConst.KEY.AD_WIDTH, container_params.width);//option
            localExtra.put(ATAdConst.KEY.AD_HEIGHT, container_params.height);//option
            splashAd.setLocalExtra(localExtra);
        }
        // Source-level callbacks only log, except onAdSourceAttempt, which also hides the loading
        // bar.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
                if (adInfo == null) {
                    return;
                }
                Log.i(TAG, "onAdSourceBiddingAttempt: " + adInfo.toString());
                Log.i(TAG, "onAdSourceBiddingAttempt111: " + adInfo.getAdsourceId());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
                if (adInfo == null) {
                    return;
                }
                Log.i(TAG, "onAdSourceBiddingFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
                if (adInfo == null) {
                    return;
                }
                if (adError == null) {
                    return;
                }
                Log.i(TAG, "onAdSourceBiddingFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {
                if (adInfo == null) {
                    return;
                }
                // The first attempt on an ad source hides the loading bar, before the ad itself is
                // shown.
                splashLoading.setVisibility(View.GONE);
                Log.i(TAG, "onAdSourceAttempt: " + adInfo.toString());
                Log.i(TAG, "onAdSourceAttempt111: " + adInfo.getAdsourceId());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {
                if (adInfo == null) {
                    return;
                }
                Log.i(TAG, "onAdSourceLoadFilled: " + adInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
                if (adInfo == null) {
                    return;
                }
                Log.i(TAG, "onAdSourceLoadFail Info: " + adInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });


        // An ad cached by an earlier load is shown without a new request; the 10 ms post runs
        // showAd after onCreate has returned.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd();
                }
            }, 10);

        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            // The outcome arrives on onAdLoaded, onAdLoadTimeout or onNoAdError.
            splashAd.loadAd();
        }
    }

    private void triggerAd() {
        snowFlakeId = SnowFlake.getID() + "";
        Map<String, Object> map = new HashMap<>();
        // Records event 2000 at position 100 under a new trace id.
        map.put("event", 2000);
        map.put("position", 100);
        map.put("trace_id", snowFlakeId);
        StatisticsHelper.INSTANCE.track(map);
    }

    //Deeplink
    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        if (null == atAdInfo) {
            return;
        }
        Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        //Callback when an SplashAd is loaded successfully.
        Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);
        // A load that finishes while the activity is in the background is shown from onResume
        // instead.
        if (!inForeBackground) {
            //用户可能由于别的原因不在当前界面，优化用户体验，等其回来在展示广告
            needShowSplashAd = true;
            return;
        }

        // Loaded but with nothing in cache, so the screen is left without an ad.
        if (!splashAd.isAdReady()) {
            Log.e(TAG, "onAdLoaded: no cache");
            jumpToMainActivity();
        } else {
            showAd();
        }

    }

    @Override
    public void onAdLoadTimeout() {
        //Callback when an SplashAd load times out.
        Log.i(TAG, "onAdLoadTimeout---------");
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        if (adError == null) return;

        Log.i(TAG, "onNoAdError---------:"
                + adError.getFullErrorInfo());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        if (entity == null) return;

        Log.i(TAG, "onAdShow:\n" + entity.toString());

    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        if (entity == null) return;

        Log.i(TAG, "onAdClick:\n" + entity.toString());
        Map<String, Object> map = new HashMap<>();
        // The click event carries the trace id and the id of the ad source that was clicked.
        map.put("event", 2010);
        map.put("position", 100);
        map.put("trace_id", snowFlakeId);
        map.put("ad_id", entity.getAdsourceId());
        StatisticsHelper.INSTANCE.track(map);
    }

    @Override
    public void onAdDismiss(final ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {


        if (entity != null && atSplashAdExtraInfo != null) {
            Log.i(TAG, "onAdDismiss type:"
                    + atSplashAdExtraInfo.getDismissType() + "\n" + entity.toString());


            // Stores the dismiss's splash-eye ad in a static holder; jumpToMainActivity reads it
            // to decide on the zoom-out hand-off.
            SplashEyeAdHolder.splashEyeAd = atSplashAdExtraInfo.getAtSplashEyeAd();
        }
        // The dismiss event is tracked even without ad info; ad_id is added only when entity is
        // present.
        Map<String, Object> map = new HashMap<>();
        map.put("event", 2020);
        map.put("position", 100);
        if (entity != null) {
            map.put("ad_id", entity.getAdsourceId());
        }
        map.put("trace_id", snowFlakeId);
        StatisticsHelper.INSTANCE.track(map);
        jumpToMainActivity();

    }

    /**
     * Trace for a user who clicks the ad and leaves: onPause sets needJump false, so a dismiss
     * arriving meanwhile only sets it true and returns. onResume then sees true and calls again,
     * and this time the call proceeds. A dismiss while in the foreground finds needJump already
     * true from onResume and leaves at once. A call before the first onResume is deferred the same
     * way.
     */
    public void jumpToMainActivity() {
        if (!needJump) {
            needJump = true;
            return;
        }


        if (!hasHandleJump) {
            hasHandleJump = true;

            // With a splash-eye ad pending, the ad view (the container's first child) and the
            // window's decor view go to SplashZoomOutManager, and the transition animation is
            // turned off; any error there is logged and the jump still happens.
            if (SplashEyeAdHolder.splashEyeAd != null) {

                //将策略缩小窗口添加开屏广告
                try {
                    SplashZoomOutManager.getInstance(this.getApplicationContext()).setSplashInfo(container.getChildAt(0), getWindow().getDecorView());
                } catch (Throwable e) {
                    Log.e("TopOnSplashAdActivity", "jumpToMainActivity: " + "------------------------------------------" + " error");
                    e.printStackTrace();
                }

                startActivity(new Intent(this, MainActivity.class));

                overridePendingTransition(0, 0);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeBackground = true;


        // Replays an exit deferred while paused; setting needJump afterwards lets any later exit
        // run at once.
        if (needJump) {
            jumpToMainActivity();
        }
        needJump = true;
        // Shows a load that finished while away; if the ad is no longer ready, nothing is shown
        // here.
        if (needShowSplashAd) {
            needShowSplashAd = false;
            if (splashAd.isAdReady()) {
                showAd();
            }

        }

    }

    private void showAd() {
        splashAd.show(this, container);

        Map<String, Object> map = new HashMap<>();
        map.put("event", 2030);
        map.put("position", 100);
        map.put("trace_id", snowFlakeId);
        // Event 2030 is tracked after show; ad_id comes from the top ad in the SDK's status and is
        // left out when that is unavailable.
        if (splashAd.checkAdStatus() != null && splashAd.checkAdStatus().getATTopAdInfo() != null) {
            map.put("ad_id", splashAd.checkAdStatus().getATTopAdInfo().getAdsourceId());
        }
        StatisticsHelper.INSTANCE.track(map);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the activity as backgrounded, so onAdLoaded defers showing and jumpToMainActivity
        // defers leaving until onResume.
        inForeBackground = false;

        needJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ad, download and source-status listeners on the SDK object when the activity
        // goes away.
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }


    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }
}
