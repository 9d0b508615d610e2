package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for Umeng common's UMConfigure (served, but its classes fail JVM bytecode verification
 * under Robolectric, see README): getOaid answers on the main looper with no OAID, as a device
 * without an OAID provider does (this host has none).
 */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (context == null || listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
