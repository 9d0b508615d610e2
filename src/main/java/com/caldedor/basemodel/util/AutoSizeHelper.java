/*
 * Configures AndroidAutoSize screen adaptation so that the design width and height follow the
 * current orientation. init turns off logging and font-scale adaptation, and registers a listener
 * that updates the design size before each activity is adapted. The portrait and landscape design
 * sizes are worked out once from the configured design size and the screen's aspect ratio. They
 * are kept in static fields and reused by later calls. adapterDensity applies the same sizes to a
 * given Resources on the UI thread. check stops adaptation for an activity when its
 * height-to-width ratio looks like a tablet or an unfolded foldable, and restarts it otherwise.
 */
package com.caldedor.basemodel.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.onAdaptListener;

/**
 * 屏幕适配
 */
public class AutoSizeHelper {
    /**
     * A value of -1 means the sizes are not computed yet; setDesignSize fills all four fields
     * together on its first call and never changes them afterwards.
     */
    static int port_width = -1;
    static int port_height = -1;
    static int land_width = -1;
    static int land_height = -1;

    static double screen_width;
    static double screen_height;

    public static void init(Application application) {
        AutoSizeConfig.getInstance().setLog(false);

        AutoSize.initCompatMultiProcess(application);
        AutoSize.checkAndInit(application);

        AutoSizeConfig.getInstance()./*是否排除字体的尺寸适配*/setExcludeFontScale(true);
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                setDesignSize(activity);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }


    private static void setDesignSize(Context context) {
        AutoSizeConfig autoSizeConfig = AutoSizeConfig.getInstance();
        if (port_width < 0 || port_height < 0 || land_width < 0 || land_height < 0) {
            int height = autoSizeConfig.getDesignHeightInDp();
            int width = autoSizeConfig.getDesignWidthInDp();
            screen_height = AutoSizeConfig.getInstance().getScreenHeight();
            screen_width = AutoSizeConfig.getInstance().getScreenWidth();
            // A screen taller than wide has its design height scaled to its ratio: a design width
            // of 360 on a 1080x2340 screen gives 360 * 2.1667 = 780. Otherwise the configured
            // height is kept.
            if (screen_height > screen_width) {
                height = (int) (width * (screen_height / screen_width));
            }
            // The short side becomes the portrait width and the landscape height, and the long
            // side the other two, so a rotation only swaps the pair.
            port_width = Math.min(height, width);
            port_height = Math.max(height, width);
            land_width = Math.max(height, width);
            land_height = Math.min(height, width);
        }
        //竖屏
        if (context.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            autoSizeConfig.setDesignWidthInDp(port_width);
            autoSizeConfig.setDesignHeightInDp(port_height);
        } else {
            //横屏
            autoSizeConfig.setDesignWidthInDp(land_width);
            autoSizeConfig.setDesignHeightInDp(land_height);
        }
    }


    public static void adapterDensity(final Context context, final Resources resources) {
        if (AutoSizeConfig.getInstance().isStop()) {
            return;
        }
        //Handler 实现类似 post 的效果
        UIHandler.get().runOnUiThread(() -> {
            // Null contexts and contexts marked CancelAdapt are skipped. The design size is
            // refreshed before converting, so the global density matches the current orientation.
            if (context != null && !(context instanceof CancelAdapt)) {
                setDesignSize(context);
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            }
        });
    }

    public static void check(Activity activity) {
        if (activity == null) return;
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // Adaptation is stopped for this activity on tablet-like ratios, and restarted only if it
        // had been stopped earlier.
        if (AutoSizeHelper.isPadOrUnFold(activity)) {
            config.stop(activity);
        } else if (config.isStop()) {
            config.restart();
        }
    }

    public static final float MAX_RATIO = 1.6666666f;
    public static final float MIN_RATIO = .6f;

    /**
     * 判定是否是pad或者是展开状态的折叠屏，判断依据是高宽比
     *
     * @return true 是  false 否
     */
    public static boolean isPadOrUnFold(Context context) {
        DisplayMetrics metrics = getAppDisplayMetrics(context);
        float height = metrics.heightPixels;
        float width = metrics.widthPixels;
        // Both bounds are strict. A 1080x2340 phone gives 2.17 and is not counted, while a
        // 1600x2560 portrait tablet gives 1.6 and is.
        return (height / width) < MAX_RATIO && (height / width) > MIN_RATIO;
    }

    public static DisplayMetrics getAppDisplayMetrics(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }
}
