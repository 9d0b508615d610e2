package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK request base (see openapi.WXAPIFactory). */
public abstract class BaseReq {
    public String transaction;

    /**
     * answer() has no counterpart in the OpenSDK's BaseReq.
     */
    public abstract int getType();

    /** The stand-in WeChat app's answer to this request. */
    public abstract BaseResp answer();
}
