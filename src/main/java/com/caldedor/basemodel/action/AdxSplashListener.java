/*
 * Callback for a splash ad: one method reports a click, the other a close together with an int
 * type.
 */
package com.caldedor.basemodel.action;

public interface AdxSplashListener {
    void onSplashAdClick();
    void onSplashAdClose(int type);
}
