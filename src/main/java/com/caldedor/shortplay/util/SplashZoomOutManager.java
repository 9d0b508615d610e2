package com.caldedor.shortplay.util;

import android.content.Context;
import android.view.View;

/**
 * Keeps the TopOn splash view and where it sat on screen when the splash page hands it over,
 * so the next page can show it as a zoomed-out window.
 */
public class SplashZoomOutManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile SplashZoomOutManager instance;

    private final Context mContext;
    private View mSplashView;
    private final int[] mOriginSplashPos = new int[2];
    private int mOriginSplashWidth;
    private int mOriginSplashHeight;
    private int mDecorViewWidth;
    private int mDecorViewHeight;

    private SplashZoomOutManager(Context context) {
        // Keeps the application context, so this singleton holds no activity.
        mContext = context.getApplicationContext();
    }

    public static SplashZoomOutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashZoomOutManager.class) {
                if (instance == null) {
                    instance = new SplashZoomOutManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Call after layout; before that the size and screen position read as zero.
     */
    public void setSplashInfo(View splashView, View decorView) {
        mSplashView = splashView;
        // Position in screen coordinates, status bar included.
        splashView.getLocationOnScreen(mOriginSplashPos);
        mOriginSplashWidth = splashView.getWidth();
        mOriginSplashHeight = splashView.getHeight();
        mDecorViewWidth = decorView.getWidth();
        mDecorViewHeight = decorView.getHeight();
    }
}
