package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the WeChat OpenSDK (served, but it only talks to a WeChat app signed with
 * Tencent's key, and there is none here; see README). The stand-in plays the WeChat app: each
 * request is answered at once (sign-in with a fresh auth code, share and mini-program launch with
 * success), and the answer goes to the app's {package}.wxapi.WXEntryActivity as the real app
 * sends it, which reads it with handleIntent.
 */
public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored here.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true here; the OpenSDK checks whether WeChat is installed.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp = req.answer();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.transaction = req.transaction;
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    app.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_wxapi_command_type")) return false;
                int type = extras.getInt("_wxapi_command_type");
                BaseResp resp = type == SendAuth.TYPE ? new SendAuth.Resp()
                        : type == SendMessageToWX.TYPE ? new SendMessageToWX.Resp()
                        : type == WXLaunchMiniProgram.TYPE ? new WXLaunchMiniProgram.Resp() : null;
                if (resp == null) return false;
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
