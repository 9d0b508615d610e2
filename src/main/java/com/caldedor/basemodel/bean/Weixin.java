package com.caldedor.basemodel.bean;

import com.caldedor.basemodel.base.BaseResponse;

/**
 * WeChat user info (sns/userinfo). Like WxAccessToken it is its own payload, so it can pass
 * through BaseObserver; errcode 0 (or absent) means success.
 */
public class Weixin extends BaseResponse<Weixin> {
    public String openid;
    public String nickname;
    public int sex;
    public String headimgurl;
    public String unionid;
    /**
     * A reply with no errcode keeps this 0 and counts as a success.
     */
    public int errcode = 0;
    public String errmsg;

    @Override
    public boolean isSuccess() {
        return errcode == 0;
    }

    @Override
    public Weixin getData() {
        return this;
    }
}
