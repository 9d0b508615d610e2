package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;

/** Stand-in for TopOn's SDK entry point: init with an app id and key starts it; its ads fill only then. */
public final class ATSDK {
    private static boolean started;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        started = started || !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    /** The stand-in's own: whether init has started it. */
    public static boolean started() {
        return started;
    }
}
