/*
 * Keys naming each backend whose base URL DXDomainConfig supplies.
 */
package com.caldedor.basemodel.net;

/**
 * @description:
 * 在DXDomainConfig里添加实际的key-url映射
 */
public enum ServerDomainType {
    API,

    UC_ACTIVE_REG,
    WXLOGIN,
    AD
}
