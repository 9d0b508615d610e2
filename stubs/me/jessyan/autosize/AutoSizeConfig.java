// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize, not served here): the screen
// as first seen and the design size, read from the manifest meta-data design_width_in_dp /
// design_height_in_dp (the screen's own dp size when absent, i.e. no scaling). Like the library,
// it starts itself with the app: on first use, with the application blankj's Utils knows.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

public final class AutoSizeConfig {
    static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    boolean log, excludeFontScale, stop;
    onAdaptListener listener;
    float fontScale = 1f;
    private Application application;
    private int screenWidth, screenHeight, initScreenWidthDp, designWidthInDp, designHeightInDp;

    public static AutoSizeConfig getInstance() {
        if (INSTANCE.application == null) AutoSize.checkAndInit(Utils.getApp());
        return INSTANCE;
    }

    void init(Application app) {
        if (application != null) return;
        application = app;
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        fontScale = app.getResources().getConfiguration().fontScale;
        initScreenWidthDp = app.getResources().getConfiguration().screenWidthDp;
        int width = 0, height = 0;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                width = info.metaData.getInt("design_width_in_dp");
                height = info.metaData.getInt("design_height_in_dp");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (designWidthInDp <= 0) designWidthInDp = width > 0 ? width : initScreenWidthDp;
        if (designHeightInDp <= 0) designHeightInDp = height > 0 ? height : app.getResources().getConfiguration().screenHeightDp;
    }

    /** Puts the system's density back on these resources. */
    void restore(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics(), system = Resources.getSystem().getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int width) {
        designWidthInDp = width;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int height) {
        designHeightInDp = height;
        return this;
    }

    public int getInitScreenWidthDp() {
        return initScreenWidthDp;
    }

    public boolean isStop() {
        return stop;
    }

    /** Stops adapting and gives the activity and the application their system density back. */
    public void stop(Activity activity) {
        stop = true;
        restore(activity.getResources());
        if (application != null) restore(application.getResources());
    }

    public void restart() {
        stop = false;
    }
}
