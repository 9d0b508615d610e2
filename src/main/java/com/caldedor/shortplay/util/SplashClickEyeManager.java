/*
 * A process-wide singleton carries the CSJ splash ad, its view and the decor size from the splash
 * page to the code that runs the click-eye animation, and a flag records whether the ad supports
 * that mode. setCSJSplashInfo has to come first so the decor size can stand in when the splash
 * view is not yet laid out. clearCSJSplashStaticData drops the ad and view references afterwards.
 * The animation works on the view and container passed to it, not on the stored view.
 */
package com.caldedor.shortplay.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.caldedor.basemodel.util.CommonUtils;
import com.caldedor.basemodel.util.DensityUtils;

/**
 * Holds the CSJ splash ad while it shrinks into the small "click-eye" window, and runs that
 * shrinking animation: the splash view scales down into the bottom-right corner of its container.
 */
public class SplashClickEyeManager {

    /**
     * Duration in ms; it is also passed to animationStart so the caller can time its own
     * transition.
     */
    private static final int ANIMATION_TIME = 300;
    /**
     * The target window is 100 x 178 dp, close to 9:16, placed 16 dp from the right and bottom
     * edges.
     */
    private static final int EYE_WIDTH_DP = 100;
    private static final int EYE_HEIGHT_DP = 178;
    private static final int EYE_MARGIN_DP = 16;

    private static volatile SplashClickEyeManager instance;

    private boolean mSupportSplashClickEye;
    private CSJSplashAd mSplashAd;
    private View mSplashView;
    /**
     * Decor size captured in setCSJSplashInfo; it is used only when the splash view reports a zero
     * width or height.
     */
    private int mDecorWidth;
    private int mDecorHeight;

    public interface AnimationCallBack {
        void animationEnd();

        void animationStart(int animationTime);
    }

    private SplashClickEyeManager() {
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even when the first
     * calls come from several threads.
     */
    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        return instance;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        mSupportSplashClickEye = supportSplashClickEye;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        // The size is read at call time, so a decor that is not yet laid out stores 0 and provides
        // no fallback later.
        mDecorWidth = decorView.getWidth();
        mDecorHeight = decorView.getHeight();
    }

    /**
     * The support flag and the decor size are kept; only the ad and view references are dropped.
     */
    public void clearCSJSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
    }

    /**
     * Scales splashView down to the click-eye size in the bottom-right corner of
     * splashViewContainer, then takes it out of its parent and reports the end.
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup splashViewContainer, AnimationCallBack callBack) {
        if (splashView == null || splashViewContainer == null) {
            return;
        }
        int fromWidth = splashView.getWidth() > 0 ? splashView.getWidth() : mDecorWidth;
        int fromHeight = splashView.getHeight() > 0 ? splashView.getHeight() : mDecorHeight;
        // If neither the view nor the stored decor has a size, no scale can be computed, so
        // nothing runs and the callback is never called.
        if (fromWidth <= 0 || fromHeight <= 0) {
            return;
        }
        int toWidth = DensityUtils.dp2px(EYE_WIDTH_DP);
        int toHeight = DensityUtils.dp2px(EYE_HEIGHT_DP);
        int margin = DensityUtils.dp2px(EYE_MARGIN_DP);
        // The container size falls back to the splash size, so an unmeasured container still puts
        // the window at the splash view's own bottom-right.
        int parentWidth = splashViewContainer.getWidth() > 0 ? splashViewContainer.getWidth() : fromWidth;
        int parentHeight = splashViewContainer.getHeight() > 0 ? splashViewContainer.getHeight() : fromHeight;
        // With the pivot at the top-left, scaling shrinks toward the origin, so x and y below
        // place the shrunk view's top-left corner directly. Example at density 3 (300, 534 and 48
        // px) in a 1080 x 1920 container: scale 300/1080 by 534/1920, x = 1080 - 48 - 300 = 732, y
        // = 1920 - 48 - 534 = 1338.
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        splashView.animate()
                .scaleX((float) toWidth / fromWidth)
                .scaleY((float) toHeight / fromHeight)
                .x(parentWidth - margin - toWidth)
                .y(parentHeight - margin - toHeight)
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callBack != null) {
                            callBack.animationStart(ANIMATION_TIME);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view leaves its parent and gets its scale and position reset before
                        // animationEnd runs, so whoever adds it to the small window next gets it
                        // at full size.
                        CommonUtils.removeFromParent(splashView);
                        splashView.setScaleX(1);
                        splashView.setScaleY(1);
                        splashView.setX(0);
                        splashView.setY(0);
                        if (callBack != null) {
                            callBack.animationEnd();
                        }
                    }
                });
    }
}
