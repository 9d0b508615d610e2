// Stand-in for Toaster (com.hjq.toast, not served here): shows Android toasts with the
// application context given to init, from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {}

    public static void init(Application app) {
        application = app;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int id) {
        show(app().getString(id), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int id) {
        show(app().getString(id), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        Application app = app();
        Runnable task = () -> Toast.makeText(app, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }

    private static Application app() {
        if (application == null) throw new IllegalStateException("Toaster.init(Application) has not been called");
        return application;
    }
}
