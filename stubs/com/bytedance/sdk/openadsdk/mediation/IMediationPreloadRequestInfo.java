package com.bytedance.sdk.openadsdk.mediation;

/** Stand-in for the GroMore preload request type (the app only lists them for preload). */
public interface IMediationPreloadRequestInfo {
}
