/*
 * Retrofit calls for the two WeChat OAuth steps: exchange an authorization code for an access
 * token and openid, then fetch the user profile with them. Responses are plain beans, not
 * BaseResponse, and the relative paths resolve under the base URL.
 */
package com.caldedor.basemodel.api;

import com.caldedor.basemodel.bean.Weixin;
import com.caldedor.basemodel.bean.WxAccessToken;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WxLoginApi {
    /**
     * Retrofit URL-encodes each query value and leaves out any parameter passed as null.
     */
    @GET("sns/oauth2/access_token")
    Observable<WxAccessToken> getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code
            , @Query("grant_type") String grant_type);

    @GET("sns/userinfo")
    Observable<Weixin> getUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);
}
