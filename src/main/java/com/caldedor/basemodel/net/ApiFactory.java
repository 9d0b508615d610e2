/*
 * Hands out Retrofit service proxies, one cached per interface class and bound to the base URL of
 * its ServerDomainType. A first request builds the proxy through RetrofitFactory, so
 * RetrofitFactory.init must already have run, and a cached proxy keeps the base URL it was built
 * with.
 */
package com.caldedor.basemodel.net;

import com.caldedor.basemodel.api.ADApi;
import com.caldedor.basemodel.api.API;
import com.caldedor.basemodel.api.UcActiveReg;
import com.caldedor.basemodel.api.WxLoginApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiFactory {


    public static API getApi() {
        return create(ServerDomainType.API, API.class);
    }

    public static WxLoginApi getWxLoginApi() {
        return create(ServerDomainType.WXLOGIN, WxLoginApi.class);
    }

    public static ADApi getAdApi() {
        return create(ServerDomainType.AD, ADApi.class);
    }

    public static UcActiveReg getUc() {
        return create(ServerDomainType.UC_ACTIVE_REG, UcActiveReg.class);
    }


    private static <T> T create(ServerDomainType type, Class<T> api) {
        // Concurrent first calls may each build a proxy, and the later put replaces the earlier
        // one.
        Object t = APIHolder.apis.get(api);
        if (t == null) {
            t = RetrofitFactory.getRetrofit(type).create(api);
            APIHolder.apis.put(api, t);
        }
        return (T) t;
    }

    //缓存已创建的api对象
    private static class APIHolder {
        private static final Map<Class, Object> apis = new ConcurrentHashMap<>();
    }
}
