package com.caldedor.basemodel.util;

import android.content.res.Resources;

/**
 * dp/sp and px conversions with the screen's display metrics. dp2px and sp2px round to the
 * nearest pixel; px2dp and px2sp keep the fraction.
 */
public class DensityUtils {

    /**
     * The system's metrics, not a Context's, so no context is needed. Scaling the app's resources
     * does not change these values.
     */
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    private static float scaledDensity() {
        return Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * Rounds half up: 10 dp at density 2.75 is 27.5, which gives 28 px.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * density());
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int sp2px(float sp) {
        return Math.round(sp * scaledDensity());
    }

    public static int sp2px(int sp) {
        return sp2px((float) sp);
    }

    public static float px2dp(float px) {
        return px / density();
    }

    public static float px2dp(int px) {
        return px2dp((float) px);
    }

    public static float px2sp(float px) {
        return px / scaledDensity();
    }
}
