/*
 * Retrofit service that posts an AdRequestBean and emits the AdResponseBean directly, not wrapped
 * in BaseResponse. Its path has no leading slash, so it resolves under the base URL's path.
 */
package com.caldedor.basemodel.api;

import com.caldedor.basemodel.bean.AdRequestBean;
import com.caldedor.basemodel.bean.AdResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ADApi {
    @POST("c/getad")
    Observable<AdResponseBean> getAd(@Body() AdRequestBean adRequestBean);
}
