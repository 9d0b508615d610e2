/*
 * Takes the intents that the WeChat open SDK delivers, passes each one to the shared WechatHelper
 * API's handleIntent with this activity as the handler, and then closes. Responses are forwarded
 * to WechatHelper.onResp, and requests are ignored.
 */
package com.caldedor.shortplay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldedor.shortplay.wechatCallback.WechatHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：WeChat sends its answers here; they are handed to WechatHelper and the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatHelper.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent reflects the latest delivery rather than
        // the one that first launched the page.
        setIntent(intent);
        WechatHelper.getInstance().getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatHelper.getInstance().onResp(resp);
    }
}
