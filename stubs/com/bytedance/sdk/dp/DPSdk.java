package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the short-drama content SDK entry point: init takes the context, start loads the
 * drama catalog shipped as data/dramas.json and reports the outcome on the main looper.
 */
public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactoryImpl();
    private static Context context;
    private static boolean started;

    private DPSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = context == null ? "init first" : DPCatalog.load();
            started = error == null;
            if (listener != null) listener.onStartComplete(started, started ? "" : error);
        });
    }

    static Context context() {
        return context;
    }

    public static boolean isStartSuccess() {
        return started;
    }

    /** Always at hand; its requests fail until start succeeded. */
    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
