// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize, not served here): records the
// screen and, once per process, adapts each created activity that is not a CancelAdapt.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSize {
    private static boolean callbacksAdded;

    private AutoSize() {}

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.INSTANCE.init((Application) context.getApplicationContext());
    }

    public static void checkAndInit(Application application) {
        AutoSizeConfig config = AutoSizeConfig.INSTANCE;
        config.init(application);
        if (callbacksAdded) return;
        callbacksAdded = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof CancelAdapt) {
                    config.restore(activity.getResources());
                } else if (!config.isStop()) {
                    if (config.listener != null) config.listener.onAdaptBefore(activity, activity);
                    // Every adapted activity gets the global design width here, whereas the
                    // library would use a CustomAdapt activity's own size, which this stub never
                    // checks.
                    AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                    if (config.listener != null) config.listener.onAdaptAfter(activity, activity);
                }
            }

            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
