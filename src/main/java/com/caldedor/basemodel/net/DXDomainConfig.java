/*
 * Chooses the base URL for each ServerDomainType: a backend.url system property moves every
 * production URL onto that host, and otherwise debug builds get TEST while other builds get
 * PRODUCT.
 */
package com.caldedor.basemodel.net;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class DXDomainConfig {

    public static final Map<ServerDomainType, String> PRODUCT = new HashMap<ServerDomainType, String>() {
        {
            put(ServerDomainType.API, "https://api.reader.example");
            put(ServerDomainType.UC_ACTIVE_REG, "https://reg.reader.example/api/v1/uc_active_reg/");
            put(ServerDomainType.WXLOGIN, "https://api.weixin.qq.com/");
            put(ServerDomainType.AD, "https://api.adserver.example/api/v1/");
        }
    };
    /**
     * Differs from PRODUCT only in the API entry.
     */
    public static final Map<ServerDomainType, String> TEST = new HashMap<ServerDomainType, String>() {
        {
            put(ServerDomainType.API, "http://203.0.113.10:9501/");
            put(ServerDomainType.WXLOGIN, "https://api.weixin.qq.com/");
            put(ServerDomainType.UC_ACTIVE_REG, "https://reg.reader.example/api/v1/uc_active_reg/");
            put(ServerDomainType.AD, "https://api.adserver.example/api/v1/");
        }
    };

    public static Map<ServerDomainType, String> getDomain() {
        // -Dbackend.url=http://127.0.0.1:PORT/ puts that host in front of each type's path.
        String backend = System.getProperty("backend.url");
        if (backend != null) {
            Map<ServerDomainType, String> local = new HashMap<>();
            // This rewrites from PRODUCT even in debug builds, and the regex removes the scheme,
            // the host and one slash. For a backend value B, UC_ACTIVE_REG becomes B followed by
            // api/v1/uc_active_reg/, while API, whose URL has no path, becomes exactly B. B is
            // used as a regex replacement string, so any $ or \ in it is treated specially.
            PRODUCT.forEach((type, url) -> local.put(type, url.replaceFirst("^\\w+://[^/]+/?", backend)));
            return local;
        }
        if (AppUtils.isAppDebug()) {
            return TEST;
        }
        return PRODUCT;
    }
}
