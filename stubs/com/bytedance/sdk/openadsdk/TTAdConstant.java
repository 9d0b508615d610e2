package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle constants the app reads. */
public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
