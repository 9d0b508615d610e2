/*
 * Extends DPDrama so one list item can carry a drama plus an attached express ad, a rank and an
 * untyped nativeAd.
 */
package com.caldedor.basemodel.bean;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.io.Serializable;

public class MyDramaBean extends DPDrama implements Serializable {
    private TTNativeExpressAd expressAd;

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Declared below its accessors, which has no effect; it reads 0 until set.
     */
    private int rank;

    /**
     * Typed Object and public, so readers must cast it themselves.
     */
    public Object nativeAd;


}
