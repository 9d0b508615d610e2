/*
 * A lazily created singleton holds one IWXAPI, registered with the app id from resources on first
 * use, and one callback. login and shareWeb check that the client is installed, build a request
 * and send it. A failure before sending reaches the callback at once, while the real result
 * arrives later through onResp. launchMiniProgram sends its request directly, and onResp ignores
 * its answer. The callback has to be set before login or shareWeb for either one to report
 * anything.
 */
package com.caldedor.shortplay.wechatCallback;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.caldedor.shortplay.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.caldedor.basemodel.bean.ShareBean;

/**
 * 微信登录、分享和打开小程序；结果由 wxapi.WXEntryActivity 交回 onResp，再转给登录/分享时设置的回调。
 */
public class WechatHelper {

    private static volatile WechatHelper wechatHelper;

    private IWXAPI api;
    private WechatLoginCallback callback;

    public static WechatHelper getInstance() {
        if (wechatHelper == null) {
            synchronized (WechatHelper.class) {
                if (wechatHelper == null) {
                    wechatHelper = new WechatHelper();
                }
            }
        }
        return wechatHelper;
    }

    /**
     * The API is created on first use rather than in the constructor, so the app context from
     * Utils must be ready by then; the third argument turns on the SDK's signature check.
     */
    public IWXAPI getApi() {
        if (api == null) {
            Context context = Utils.getApp();
            String appId = context.getString(R.string.wc_appid);
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /**
     * The callback gets the result of the next login or share; a later call replaces it.
     */
    public WechatHelper setWechatLoginCallback(WechatLoginCallback callback) {
        this.callback = callback;
        return this;
    }

    //微信登录
    public void login() {
        if (!checkInstalled()) return;
        SendAuth.Req req = new SendAuth.Req();
        // On success the auth code comes back in onResp as a SendAuth.Resp.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        send(req);
    }

    //分享网页到微信好友
    public void shareWeb(ShareBean bean) {
        if (!checkInstalled()) return;
        WXWebpageObject webpage = new WXWebpageObject(bean.getUrl());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bean.getTitle();
        msg.description = bean.getDesc();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each share's transaction unique, and onResp passes that transaction
        // to onSuccess for a successful share.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the page to a chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    //打开小程序
    public void launchMiniProgram(Context context, String userName, String path) {
        if (!checkInstalled()) return;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // This sends without send(), so if sendReq returns false the callback is not told.
        getApi().sendReq(req);
    }

    /**
     * Called by WXEntryActivity with WeChat's answer. Login and share answers go to the callback;
     * a mini program has nothing to report.
     */
    public void onResp(BaseResp resp) {
        // With no callback every answer is dropped; mini-program answers are dropped in any case.
        if (callback == null || resp instanceof WXLaunchMiniProgram.Resp) return;
        // Any code other than ERR_OK, including a cancel by the user, goes to onFailure with the
        // response's errStr.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            callback.onFailure(resp.errStr);
        } else if (resp instanceof SendAuth.Resp) {
            callback.onSuccess(((SendAuth.Resp) resp).code);
        } else {
            callback.onSuccess(resp.transaction);
        }
    }

    private boolean checkInstalled() {
        if (getApi().isWXAppInstalled()) return true;
        if (callback != null) callback.onFailure("您还未安装微信客户端");
        return false;
    }

    private void send(BaseReq req) {
        // Only a false return from sendReq, which means the request did not reach WeChat, is
        // reported here.
        if (!getApi().sendReq(req) && callback != null) {
            callback.onFailure("微信调用失败");
        }
    }
}
