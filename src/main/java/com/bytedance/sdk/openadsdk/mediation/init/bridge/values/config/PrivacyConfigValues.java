/*
 * Packs an IMediationPrivacyConfig into a ValueSet under keys 262114 to 262118, one per privacy
 * setting: two lists and three flags. Every key holds a ValueSet.ValueGetter that calls the
 * matching config method only when get() runs. Readers therefore see the config's answers at read
 * time, not values captured when toValueSet ran.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge.values.config;

import com.bykv.impl.proto.values.builder.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

public class PrivacyConfigValues {

    public static final ValueSet toValueSet(final IMediationPrivacyConfig config) {
        ValueSetBuilder res = ValueSetBuilder.create();
        // For a null config the result is null rather than an empty set.
        if (config == null) {
            return null;
        }

        // The two list keys hand back whatever List config returns on each read, and no copy is
        // made here.
        res.putObject(262114, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getCustomAppList();
            }

            public List getCustomAppList() {
                return config.getCustomAppList();
            }
        });
        res.putObject(262115, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return getCustomDevImeis();
            }

            public List getCustomDevImeis() {
                return config.getCustomDevImeis();
            }
        });
        res.putObject(262116, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isCanUseOaid();
            }

            public Boolean isCanUseOaid() {
                return config.isCanUseOaid();
            }
        });
        res.putObject(262117, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isLimitPersonalAds();
            }

            public Boolean isLimitPersonalAds() {
                return config.isLimitPersonalAds();
            }
        });
        res.putObject(262118, new ValueSet.ValueGetter() {
            @Override
            public Object get() {
                return isProgrammaticRecommend();
            }

            public Boolean isProgrammaticRecommend() {
                return config.isProgrammaticRecommend();
            }
        });
        return res.build();
    }
}
