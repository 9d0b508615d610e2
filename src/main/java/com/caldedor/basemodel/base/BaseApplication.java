/*
 * Application subclass whose onCreate calls the base setup and a main-process check. A private
 * helper can defer WebView pool setup until the main looper first goes idle.
 */
package com.caldedor.basemodel.base;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.util.WebViewPool;

public class BaseApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessUtils.isMainProcess();//判断是否为主进程
    }

    /**
     * The idle handler returns false, so Android removes it after its first run and init(app, 2)
     * is called once.
     */
    private void idleInit() {
        Looper.myQueue().addIdleHandler(() -> {
            WebViewPool.Companion.getInstance().init(Utils.getApp(), 2);
            return false;
        });
    }

}
