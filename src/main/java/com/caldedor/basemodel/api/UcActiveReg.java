/*
 * Retrofit service with one POST that sends a caller-built Map. Its path has no leading slash, so
 * it resolves under the base URL's path.
 */
package com.caldedor.basemodel.api;

import com.caldedor.basemodel.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UcActiveReg {
    @POST("api/v1/uc_active_reg")
    Observable<BaseResponse<Object>> activeReg(@Body() Map body);
}
