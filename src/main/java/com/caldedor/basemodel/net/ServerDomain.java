/*
 * Fetches the base URL for a type from the domain map chosen at call time.
 */
package com.caldedor.basemodel.net;

/**
 * @description:
 * 在DXDomainConfig里添加实际的key-url映射
 */
public class ServerDomain {

    public static String get(ServerDomainType serverDomainType) {
        return DXDomainConfig.getDomain().get(serverDomainType);
    }
}
