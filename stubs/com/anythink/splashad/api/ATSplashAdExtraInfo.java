package com.anythink.splashad.api;

/** Stand-in for TopOn's splash dismiss info: how it was dismissed; never a zoom-out ad. */
public class ATSplashAdExtraInfo {
    /** Dismissed because its time was up. */
    public static final int DISMISS_TYPE_TIMEOVER = 2;
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    public IATSplashEyeAd getAtSplashEyeAd() {
        return null;
    }
}
