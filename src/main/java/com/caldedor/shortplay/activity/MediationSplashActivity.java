/*
 * Shows a full-screen splash ad through the bytedance ad SDK and then leaves for the main or login
 * screen. onCreate shows a loading bar seeded from the launching intent. It then calls
 * loadAndShowSplashAd, which builds the request and runs initListeners so both listener fields
 * exist before the asynchronous load starts. The SDK answers through those listeners. A rendered
 * ad replaces the loading bar in the container. A load failure, a render failure or the ad closing
 * each route to jumpToNextActivity, whose isInit flag lets the navigation happen at most once.
 * onDestroy releases the mediation manager of the ad that rendered.
 */
package com.caldedor.shortplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.caldedor.basemodel.util.CommonUtils;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.widger.SplashLoadingView;
import com.gyf.immersionbar.ImmersionBar;

public class MediationSplashActivity extends Activity {
    private static final String TAG = "MediationSplashActivity";
    private FrameLayout mSplashContainer;

    private CSJSplashAd mCsjSplashAd;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.mediation_activity_splash);
        mSplashContainer = findViewById(R.id.fl_content);
        splashLoading = findViewById(R.id.splash_loading);
        if (getIntent() != null) {
            // A launcher that sets no "progress" extra gets the bar at 50.
            int progress = getIntent().getIntExtra("progress", 50);
            // 直接使用 progress 更新加载进度
            splashLoading.setProgress(progress);
        }
        loadAndShowSplashAd();
    }

    /**
     * Set by the first call to jumpToNextActivity; any later call from another failure or close
     * callback returns early, so only one screen is started.
     */
    private boolean isInit = false;

    SplashLoadingView splashLoading;

    private void loadAndShowSplashAd() {
        String gromoreSplashAdId="";
        // A failure anywhere in reading the ad config is printed and leaves the code id as the
        // empty string, and the request is still sent.
        try {
            gromoreSplashAdId = UserManage.getAdBean().getGromore().getSplashAdId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(gromoreSplashAdId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .build();

        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //step3:创建开屏广告监听器
        initListeners();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回来的广告做渲染处理回调在上面的监听接口中去做
        mTTAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);


    }


    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A failed load skips the ad and goes straight to the next screen.
                jumpToNextActivity();
                Log.d(TAG, "splash load fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The loading bar is hidden only once there is an ad view to show in its place.
                splashLoading.setVisibility(View.GONE);
                Log.d(TAG, "splash render success");
                View view;
                // Kept in a field so onDestroy can release its mediation manager.
                mCsjSplashAd = ad;
                mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                //获取SplashView
                view = mCsjSplashAd.getSplashView();
                // The view is detached from any earlier parent first, because a View that already
                // has a parent cannot be added to another ViewGroup.
                CommonUtils.removeFromParent(view);
                mSplashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                mSplashContainer.addView(view);

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                jumpToNextActivity();
                Log.d(TAG, "splash render fail, errCode: " + error.getCode() + ", errMsg: " + error.getMsg());
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d(TAG, "splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d(TAG, "splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Log.d(TAG, "splash close");
                // Closing the ad, by any close type, is the normal exit from this screen.
                jumpToNextActivity();
            }
        };
    }


    private void jumpToNextActivity() {
        // Returns if the activity is already finishing, so a late callback cannot start a second
        // screen.
        if (this.isFinishing()) {
            return;
        }
        if (isInit) {
            return;
        }
        isInit = true;
        // The login state picks the target: MainActivity when logged in, LoginActivity otherwise.
        if (UserManage.getInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Zero animations make the switch from the splash immediate.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCsjSplashAd is set only on render success, so after a failed load or render there is
        // nothing to destroy.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
