package com.anythink.core.api;

/** Stand-in for TopOn's ad info; the stand-in is the one ad source, named by the placement id. */
public class ATAdInfo {
    /** The stand-in source is no third-party network. */
    public static final int NETWORK_FIRM_STAND_IN = 0;
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getAdsourceId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return NETWORK_FIRM_STAND_IN;
    }

    /** The stand-in earns nothing. */
    public double getEcpm() {
        // TopOn returns the filled ad's eCPM here.
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", networkFirmId=" + NETWORK_FIRM_STAND_IN + ", ecpm=0}";
    }
}
