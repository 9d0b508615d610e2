package com.caldedor.basemodel.base;

import com.caldedor.basemodel.net.IResponse;

/**
 * Envelope of every reply of the app's backend, parsed by Gson: {"code":200,"message":"...","data":...}.
 * Also parsed from HTTP error bodies (BaseObserver.onError). Subclasses that are their own payload
 * (WxAccessToken, AdResponseBean) override isSuccess and getData.
 */
public class BaseResponse<T> implements IResponse {
    /**
     * The code the backend sends for a handled request.
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * Filled by Gson. A reply without "code" leaves 0, which isSuccess takes as a failure.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
