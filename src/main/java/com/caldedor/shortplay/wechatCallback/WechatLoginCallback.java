package com.caldedor.shortplay.wechatCallback;

/**
 * 微信登录/分享结果回调：登录成功时 result 是微信返回的 code。
 */
public interface WechatLoginCallback {
    /**
     * For a share, result is the request's transaction instead of a code.
     */
    void onSuccess(String result);

    void onFailure(String msg);
}
