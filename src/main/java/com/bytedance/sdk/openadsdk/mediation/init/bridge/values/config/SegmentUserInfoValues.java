/*
 * Copies the fields of a MediationConfigUserInfoForSegment into a ValueSet under keys 265001 to
 * 265007, reading each getter once at call time rather than lazily.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge.values.config;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

public class SegmentUserInfoValues {
    public static final ValueSet toValueSet(MediationConfigUserInfoForSegment userInfoForSegment) {
        ValueSetBuilder res = ValueSetBuilder.create();
        // A null argument yields null instead of an empty set.
        if (userInfoForSegment == null) {
            return null;
        }

        res.putObject(265007, userInfoForSegment.getCustomInfos());
        res.putString(265001, userInfoForSegment.getUserId());
        res.putString(265002, userInfoForSegment.getChannel());
        res.putString(265003, userInfoForSegment.getSubChannel());
        // Age is the only value stored with putInt, while the custom infos go in as a plain
        // object.
        res.putInt(265004, userInfoForSegment.getAge());
        res.putString(265005, userInfoForSegment.getGender());
        res.putString(265006, userInfoForSegment.getUserValueGroup());
        return res.build();
    }
}
