/*
 * Packs an IMediationConfig into a ValueSet keyed by the numbers 264101 to 264111, so it can cross
 * the bridge. Ten of the keys hold a ValueSet.ValueGetter that asks config for its value only when
 * get() is called, so a reader sees the config's state at read time rather than at packing time.
 * Key 264103 is the exception: the segment user info is converted at once through
 * SegmentUserInfoValues into a nested ValueSet, or stored as null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge.values.config;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

public class MediationConfigValues {
    public static final ValueSet toValueSet(final IMediationConfig config) {
        ValueSetBuilder res = ValueSetBuilder.create();
        // A null config yields null, not an empty set, and the builder created above is discarded.
        if (config == null) {
            return null;
        }

        // Each getter captures the final config parameter, and its inner named method only
        // forwards to the config method of the same name.
        res.putObject(264101, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getPublisherDid();
            }

            public String getPublisherDid() {
                return config.getPublisherDid();
            }
        });
        res.putObject(264102, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isOpenAdnTest();
            }

            public Boolean isOpenAdnTest() {
                return config.isOpenAdnTest();
            }
        });
        // The segment-info getter is called twice here, once for the null test and once for
        // conversion, and the result is a snapshot taken now, unlike the getter-backed keys.
        res.putObject(264103, config.getMediationConfigUserInfoForSegment() != null ? SegmentUserInfoValues.toValueSet(config.getMediationConfigUserInfoForSegment()) : null);
        res.putObject(264104, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getLocalExtra();
            }

            public Map getLocalExtra() {
                return config.getLocalExtra();
            }
        });
        res.putObject(264105, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getHttps();
            }

            public Boolean getHttps() {
                return config.getHttps();
            }
        });
        res.putObject(264106, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getCustomLocalConfig();
            }

            public JSONObject getCustomLocalConfig() {
                return config.getCustomLocalConfig();
            }
        });
        res.putObject(264107, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getOpensdkVer();
            }

            public String getOpensdkVer() {
                return config.getOpensdkVer();
            }
        });
        res.putObject(264108, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isWxInstalled();
            }

            public Boolean isWxInstalled() {
                return config.isWxInstalled();
            }
        });
        res.putObject(264109, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isSupportH265();
            }

            public Boolean isSupportH265() {
                return config.isSupportH265();
            }
        });
        res.putObject(264110, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isSupportSplashZoomout();
            }

            public Boolean isSupportSplashZoomout() {
                return config.isSupportSplashZoomout();
            }
        });
        res.putObject(264111, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return wxAppId();
            }

            public String wxAppId() {
                return config.wxAppId();
            }
        });
        // The set is built once all eleven keys have been put, and a later change to config
        // reaches the getter-backed keys but not key 264103.
        return res.build();
    }
}
