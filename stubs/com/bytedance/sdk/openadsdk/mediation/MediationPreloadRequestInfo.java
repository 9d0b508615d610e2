package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

/** Stand-in for the GroMore preload request: an ad type, a slot and the code ids to preload. */
public class MediationPreloadRequestInfo implements IMediationPreloadRequestInfo {
    /**
     * This stub drops every argument, unlike GroMore, which keeps the slot and code ids to preload
     * them.
     */
    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRitList) {
    }
}
