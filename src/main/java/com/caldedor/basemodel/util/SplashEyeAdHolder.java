package com.caldedor.basemodel.util;

import com.anythink.splashad.api.IATSplashEyeAd;

/**
 * Keeps the TopOn splash "eye" ad (the small view the splash shrinks into) from the splash screen
 * to the next one.
 */
public class SplashEyeAdHolder {
    /**
     * This is a static field, so the ad stays referenced until something sets it to null.
     */
    public static IATSplashEyeAd splashEyeAd;
}
