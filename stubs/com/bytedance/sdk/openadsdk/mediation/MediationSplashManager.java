package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the GroMore splash ad manager: releases the splash ad. */
public interface MediationSplashManager {
    void destroy();
}
