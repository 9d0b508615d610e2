// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize, not served here): sets the
// density so that the design width in dp spans the screen width.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public final class AutoSizeCompat {
    private AutoSizeCompat() {}

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isStop() || config.getDesignWidthInDp() <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = (float) metrics.widthPixels / config.getDesignWidthInDp();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        if (!config.excludeFontScale) metrics.scaledDensity = density * config.fontScale;
        if (config.log) Log.d("AutoSize", "density " + density + " for design width " + config.getDesignWidthInDp());
    }
}
