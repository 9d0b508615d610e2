package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' MobclickAgent (see UMConfigure): page sessions would go to
 * Umeng's servers, which are not reached from here, so resume and pause record nothing.
 */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
