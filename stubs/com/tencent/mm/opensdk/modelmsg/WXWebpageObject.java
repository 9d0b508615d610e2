package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK web page to share. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }
}
