/*
 * A response bean whose success test is errcode == 0 and whose data is itself, so BaseObserver
 * hands the token object straight to onSuccess.
 */
package com.caldedor.basemodel.bean;

import com.caldedor.basemodel.base.BaseResponse;

public class WxAccessToken extends BaseResponse<WxAccessToken>{
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    /**
     * Defaults to 0, so a body with no errcode counts as a success.
     */
    public int errcode=0;
    public String errmsg ;
    @Override
    public boolean isSuccess() {
        return errcode==0;
    }

    @Override
    public WxAccessToken getData() {
        return this;
    }
}
