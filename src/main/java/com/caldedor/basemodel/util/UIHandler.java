/*
 * Provides a main-thread Handler singleton and runs tasks on the UI thread, directly when already
 * there.
 */
package com.caldedor.basemodel.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主線程運行
 */
public class UIHandler extends Handler {

    private static class InstanceHolder {
        /**
         * Created lazily on the first get() through the holder class, bound to the main looper.
         */
        private static UIHandler instance = new UIHandler(Looper.getMainLooper());
    }

    public static UIHandler get() {
        return InstanceHolder.instance;
    }

    public UIHandler(Looper looper) {
        super(looper);
    }

    public void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            // Posts to the shared main-looper instance, not to this handler's own looper.
            UIHandler.get().post(runnable);
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
