package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle load purpose of an ad request (live load or cache). */
public enum TTAdLoadType {
    LOAD, PRELOAD
}
