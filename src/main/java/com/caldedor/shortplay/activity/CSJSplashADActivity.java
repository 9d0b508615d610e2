/*
 * Shows a splash ad at app start, then sends the user on to the main screen, or to login when
 * nobody is logged in. onCreate tracks a request event under a fresh trace id, reads the half-size
 * and click-eye flags from the intent, and tries to load the ad. The load waits until the content
 * SDK has started, and it is retried when a DPInitEvent reports success. Load and render callbacks
 * place the ad in the full or half-size container and attach event, download and click-eye
 * listeners, while failures, closes and a return after onStop lead to goToMainActivity. Listeners
 * hold the activity weakly and share click-eye state through SplashClickEyeManager.
 */
package com.caldedor.shortplay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.caldedor.basemodel.net.UrlConfig;
import com.caldedor.basemodel.util.DensityUtils;
import com.caldedor.basemodel.util.SnowFlake;
import com.caldedor.basemodel.util.StatisticsHelper;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.event.DPInitEvent;
import com.caldedor.shortplay.util.SplashClickEyeManager;
import com.caldedor.shortplay.widger.SplashLoadingView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述: 开屏广告基础代码以及动态模板广告
 */
public class CSJSplashADActivity extends AppCompatActivity implements CancelAdapt {
    private static final String TAG = "CSJSplashADActivity";
    /**
     * Starts at the intent's progress value, moves to 98 when loading succeeds, and is hidden once
     * rendering reports back.
     */
    private SplashLoadingView splashLoading;
    private FrameLayout mSplashHalfSizeContainer;//半屏展示容器
    private LinearLayout mSplashHalfSizeLayout;
    private CSJSplashAd mSplashAd;//开屏广告信息
    /**
     * When true, the ad is requested at four fifths of the screen height and shown in the
     * half-size container.
     */
    private boolean mIsHalfSize = false;
    private boolean mIsSplashClickEye = false;//是否支持点睛功能-点睛才需要设置为true
    private FrameLayout mSplashContainer;
    /**
     * Created in triggerAd and attached to show, click and close events, so they can be matched
     * with the request event tracked at start.
     */
    public String snowFlakeId ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        // Registered here and unregistered in onDestroy, so dpInit receives DPInitEvent only while
        // this activity lives.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_ad_splash);
        splashLoading = findViewById(R.id.splash_loading);
        mSplashContainer = findViewById(R.id.splash_container);
        mSplashHalfSizeLayout = findViewById(R.id.splash_half_size_layout);
        mSplashHalfSizeContainer=findViewById(R.id.splash_container_half_size);
      if(getIntent()!=null){
          // Progress defaults to 50 when the extra is missing.
          int progress= getIntent().getIntExtra("progress",50);
          splashLoading.setProgress(progress);
      }
        // triggerAd must run first so snowFlakeId exists before any ad listener reads it.
        // getExtraInfo must run before loadSplashAd, because the requested size depends on
        // mIsHalfSize.
        triggerAd();
        getExtraInfo();
        loadSplashAd();
    }
    /**
     * Each activity creation gets a new trace id and tracks event 2000 at position 100 under it.
     */
    private void triggerAd( ) {
        snowFlakeId= SnowFlake.getID()+"";
        Map<String, Object> params = new HashMap<>();
        params.put("event", 2000);
        params.put("position", 100);
        params.put("trace_id", snowFlakeId);
        StatisticsHelper.INSTANCE.track(params);
    }
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Both flags default to false, so a plain launch asks for a full-screen ad without
        // click-eye.
        mIsHalfSize = intent.getBooleanExtra("is_half_size", false);
        mIsSplashClickEye = intent.getBooleanExtra("is_splash_click_eye", false);
    }
    /**
     * Set in onStop, so returning to this screen after it was hidden sends the user on instead of
     * leaving them on the splash.
     */
    private boolean mForceGoMain;
    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    /**
     * Second entry point to loadSplashAd: if onCreate ran before the content SDK had started, its
     * load was skipped, and a success event retries it. Events without success are ignored.
     */
    @Subscribe
    public void dpInit(DPInitEvent dpInitEvent){
        if(dpInitEvent.isSuccess()){
            loadSplashAd();
            Log.d(TAG, "dpInit: ");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }
    /**
     * Set only once a request is really sent, so onCreate and dpInit together issue at most one ad
     * request per activity.
     */
    private boolean loadSplashAd=false;
    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        if(loadSplashAd){
            return;
        }
        // Returns without setting the flag, so the later DPInitEvent path can still load.
        if(!DPSdk.isStartSuccess()){
            return;
        }
       loadSplashAd=true;
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //是否支持点睛功能
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        int width = ScreenUtils.getScreenWidth();//获取屏幕宽高
        float expressWidth = DensityUtils.px2dp(width);
        int height = ScreenUtils.getScreenHeight();
        float expressHeight = DensityUtils.px2dp(height);
        // Half-size example: a 2400 px tall screen asks for 1920 px, and 800 dp becomes 640 dp.
        // The width stays full.
        if (mIsHalfSize) {
            expressHeight = expressHeight * 4 / 5;
            height = (int) (height * 4 / 5.f);
        }
        //step4:创建广告请求参数AdSlot,模板广告请求Size为n*m,单位是dp
        AdSlot adSlot = new AdSlot.Builder()
                //穿山甲后台获取的开屏广告的id
                .setCodeId(UrlConfig.getSplashAdId())

//                直接展示广告图的期望图片尺寸(单位dp)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
//                实际展示广告图的期望图片尺寸(单位px)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        Log.d("LiXiang", "CSJSplashADActivity.java: id---"+UrlConfig.getSplashAdId());
        //step5:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new MyCSJSplashAdListener(this),4000);
    }

    /**
     * 穿山甲开屏预加载开屏广告回调
     */
    public static class MyCSJSplashAdListener implements TTAdNative.CSJSplashAdListener {

        /**
         * Weak, so a pending ad request does not keep a finished activity alive; callbacks check
         * it before touching views.
         */
        public WeakReference<CSJSplashADActivity> mContextRef;

        public MyCSJSplashAdListener(CSJSplashADActivity context) {
            Log.d(TAG, "MyCSJSplashAdListener: ");
            mContextRef = new WeakReference<CSJSplashADActivity>(context);
        }

        @Override
        public void onSplashLoadSuccess() {
            if (!isContinue()) {
                return;
            }
            // 98 shows that loading is done while rendering is still pending.
            mContextRef.get().splashLoading.setProgress(98);
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            // Logged before the activity check, so the failure shows in the log even after the
            // activity is gone.
            Log.d(TAG, "onSplashLoadFail: "+error.getMsg());
            if (!isContinue()) {
                return;
            }

            // A failed load skips the ad and goes straight on to the main or login screen.
            mContextRef.get().goToMainActivity();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            Log.d(TAG, "onSplashRenderSuccess: ");
            if (mContextRef.get() == null) {
                return;
            }
            // The loading view is hidden as soon as rendering reports back, even if the ad is null
            // or the activity is finishing.
            mContextRef.get().splashLoading.setVisibility(View.GONE);
            if (ad == null) {
                return;
            }
            if (!isContinue()) {
                return;
            }

            mContextRef.get().mSplashAd = ad;
            // Only the container that matches mIsHalfSize receives the ad view; the other one is
            // hidden.
            if (mContextRef.get().mIsHalfSize) {
                mContextRef.get().mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                //设置开屏显示的控件
                mContextRef.get().mSplashAd.showSplashView(mContextRef.get().mSplashHalfSizeContainer);
                mContextRef.get().mSplashContainer.setVisibility(View.GONE);
            } else {
                //设置开屏显示的控件
                mContextRef.get().mSplashAd.showSplashView(mContextRef.get().mSplashContainer);
                mContextRef.get().mSplashHalfSizeLayout.setVisibility(View.GONE);
            }
            // The event listener gets the same click-eye flag, so its close handling agrees with
            // goToMainActivity.
            SplashAdListener splashAdListener = new SplashAdListener(mContextRef.get(),mContextRef.get().mIsSplashClickEye);
            mContextRef.get().mSplashAd.setSplashAdListener(splashAdListener);
            // Download progress is logged only for ads whose interaction type is an app download.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                SplashDownloadListener downloadListener = new SplashDownloadListener();
                mContextRef.get().mSplashAd.setDownloadListener(downloadListener);
            }
            // Runs after showSplashView, so the splash view is already in a container when
            // click-eye data is stored.
            mContextRef.get().initSplashClickEyeData(mContextRef.get().mSplashAd,ad.getSplashView());
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            Log.d(TAG, "onSplashRenderFail: ");
            if (!isContinue()) {
                return;
            }
            // A render failure ends the same way as a load failure.
            mContextRef.get().goToMainActivity();
        }

        private boolean isContinue() {
            // False once the reference is cleared or the activity is finishing, so late callbacks
            // do nothing.
            return mContextRef != null && mContextRef.get() != null && !mContextRef.get().isFinishing();
        }
    }

    /**
     * 穿山甲开屏广告事件
     */
    public static class SplashAdListener implements CSJSplashAd.SplashAdListener {
        public WeakReference<CSJSplashADActivity> mContextRef;
        /**
         * Fixed at construction; decides whether closing the ad may hold the activity for the
         * click-eye flow.
         */
        private final boolean mIsSplashClickEye;

        public SplashAdListener(CSJSplashADActivity context , boolean isSplashClickEye) {
            mContextRef = new WeakReference<>(context);
            this.mIsSplashClickEye = isSplashClickEye;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
            // showToast only writes to the log; nothing is shown on screen.
            showToast(mContextRef.get(), "开屏广告展示");
            //广告埋点
            Map<String, Object> params = new HashMap<>();
            params.put("event", 2030);
            params.put("position", 100);
            // The trace id is added only while the activity is still reachable, but the event is
            // tracked either way.
            if(mContextRef.get()!=null){
                params.put("trace_id", mContextRef.get().snowFlakeId);
            }
            //  广告请求唯一id request_id
            Object requestId = csjSplashAd.getMediaExtraInfo().get("request_id");
            if (requestId != null) {
                params.put("ad_id", requestId.toString());
            }
            StatisticsHelper.INSTANCE.track(params);

        }

        private void showToast(Context context, String message) {
            Log.d(TAG, "showToast: "+message);

        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
            showToast(mContextRef.get(), "开屏广告点击");
            //广告埋点
            Map<String, Object> params = new HashMap<>();
            // Same shape as the show event, with event 2010.
            params.put("event", 2010);
            params.put("position", 100);
            if(mContextRef.get()!=null){
                params.put("trace_id", mContextRef.get().snowFlakeId);
            }
            //  广告请求唯一id request_id
            Object requestId = csjSplashAd.getMediaExtraInfo().get("request_id");
            if (requestId != null) {
                params.put("ad_id", requestId.toString());
            }
            StatisticsHelper.INSTANCE.track(params);
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            if (closeType == 1) {
                showToast(mContextRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                showToast(mContextRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                showToast(mContextRef.get(), "点击跳转");
            }
            //广告埋点
            Map<String, Object> params = new HashMap<>();
            // Same shape again, with event 2020; it is tracked before leaving so the close is
            // recorded before the activity finishes.
            params.put("event", 2020);
            params.put("position", 100);
            if(mContextRef.get()!=null){
                params.put("trace_id", mContextRef.get().snowFlakeId);
            }
            //  广告请求唯一id request_id
            Object requestId = csjSplashAd.getMediaExtraInfo().get("request_id");
            if (requestId != null) {
                params.put("ad_id", requestId.toString());
            }
            StatisticsHelper.INSTANCE.track(params);
            //  closeType 被关闭类型：0 初始值，1：调过，2：到时间，3：点击
            goToMainActivity(mIsSplashClickEye);

        }


        /**
         * Returns early while click-eye is supported, leaving the activity for
         * SplashClickEyeListener to finish; otherwise it clears stale click-eye data. The
         * activity's own goToMainActivity then checks again.
         */
        private void goToMainActivity(boolean isSplashClickEye) {
            if (mContextRef.get() == null) {
                return;
            }
            //是否点睛广告 && 但是实际未点睛
            boolean supportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            if (isSplashClickEye) {
                if (supportSplashClickEye) {
                    return;
                } else {
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                }
            }

            mContextRef.get().goToMainActivity();
        }
    }

    /**
     * 跳转到主页面
     */
    public void goToMainActivity() {
        // Example: with mIsSplashClickEye true and support true, it returns and the splash stays
        // for the animation. With support false, it shows a toast, clears the static data and
        // carries on.
        boolean supportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
        if (mIsSplashClickEye) {
            if (supportSplashClickEye) {
                return;
            } else {
                Toaster.showShort("物料不支持点睛，直接返回到主界面");
                SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
            }
        }
        // Logged-in users go to MainActivity; everyone else goes to LoginActivity.
        if (UserManage.getInstance().isLogin()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));

        }

        // Removes the ad view from the container before the activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        // After finish, onDestroy clears click-eye data and unregisters from EventBus.
        finish();
    }

    /**
     * 下载监听
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {

        /**
         * Keeps the in-progress message to one log line per listener, since onDownloadActive can
         * fire many times.
         */
        private boolean hasShow = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static click-eye data so a later screen does not find this ad's views in
        // SplashClickEyeManager.
        SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置点睛数据
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        // Needs both a rendered ad and its view. It then registers the click-eye listener and
        // hands the ad, the view and the window's decor view to SplashClickEyeManager.
        if (splashAd == null || splashView == null) {
            return;
        }
        //data传递后，动画需要的数据需要在广告渲染成功后才能获取
        CSJSplashAd.SplashClickEyeListener adListener = new SplashClickEyeListener(this, mSplashContainer, splashView, mIsSplashClickEye);
        splashAd.setSplashClickEyeListener(adListener);
        SplashClickEyeManager.getInstance().setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());
    }

    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {


        /**
         * Only the activity is held weakly; the container and splash view are kept for the
         * animation.
         */
        private final WeakReference<Activity> mActivity;
        private final ViewGroup mSplashContainer;
        private final View mSplashView;
        private final boolean mIsFromSplashClickEye;

        public SplashClickEyeListener(Activity activity, ViewGroup viewGroup, View splashView, boolean isFromSplashClickEye) {
            mActivity = new WeakReference<>(activity);
            mSplashContainer = viewGroup;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        /**
         * Runs only in click-eye mode, with a live activity, an ad and a container. When the
         * animation ends, the ad shows its small click-eye view in the container and the static
         * data is cleared, so the next jump does not animate again.
         */
        private void startSplashAnimationStart(CSJSplashAd bean) {
            if (mActivity.get() == null || bean == null || mSplashContainer == null) {
                return;
            }
            if (!mIsFromSplashClickEye) {
                return;
            }
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {

                @Override
                public void animationEnd() {
                    bean.showSplashClickEyeView(mSplashContainer);
                    //清除数据 下一次跳转时不再展示动画
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();

                }

                @Override
                public void animationStart(int left) {

                }
            });
        }

        /**
         * Setting support to true here makes both goToMainActivity methods return instead of
         * leaving, so the activity stays for the animation.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            //设置支持点睛功能
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            //开启动画
            startSplashAnimationStart(splashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        /**
         * Finishes the activity only when this splash is in click-eye mode and support was set;
         * the static data is cleared in every case.
         */
        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean supportSplashClickEye = manager.isSupportSplashClickEye();
            //如果是已经显示为小图标形态的开屏页面，那么关闭点睛模式应该杀掉现有界面
            if (mIsFromSplashClickEye && supportSplashClickEye) {
                finishActivity();
            }
            manager.clearCSJSplashStaticData();
        }
    }

}
