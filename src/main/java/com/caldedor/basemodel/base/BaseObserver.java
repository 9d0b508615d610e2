/*
 * Adapts an RxJava DisposableObserver to responses carrying a code, a message and data. Subclasses
 * implement onSuccess for the typed data. Server-reported failures and transport errors both end
 * in ExceptionHandler.handleException. For HTTP errors, the error body is parsed as a BaseResponse
 * so that the server's own code and message are used.
 */
package com.caldedor.basemodel.base;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.caldedor.basemodel.net.ApiException;
import com.caldedor.basemodel.net.ExceptionHandler;
import com.caldedor.basemodel.net.IResponse;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * The stream itself carries IResponse; T exists only for onSuccess and is recovered by an
 * unchecked cast of getData().
 */
public abstract class BaseObserver<T>  extends DisposableObserver<IResponse>{
    protected abstract void onSuccess(T t);
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(IResponse response) {
        // Responses that are not a BaseResponse are dropped with no callback.
        if (response instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse)response;
            int code = baseResponse.getCode();
            String message = baseResponse.getMessage();
            if (baseResponse.isSuccess()) {
                T data = (T)baseResponse.getData();
                // Exceptions thrown by the subclass's onSuccess are printed and swallowed, so they
                // never reach onError.
                try {
                    onSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-success body becomes an ApiException with the server's code and message.
                // onError then fails its HttpException cast and falls into its catch, which passes
                // this ApiException to ExceptionHandler.
                ApiException apiException = new ApiException(code, message);
                onError(apiException);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // For retrofit's HttpException, the error body is read and parsed so the server's code
            // and message are reported. Any other throwable makes this cast throw
            // ClassCastException.
            HttpException httpException = (HttpException) e;
            String err = httpException.response().errorBody().string();
            BaseResponse baseResponse = GsonUtils.fromJson(err, BaseResponse.class);
            ApiException apiException = new ApiException(baseResponse.getCode(), baseResponse.getMessage());
            ExceptionHandler.handleException(apiException);
            Log.d("TAG", "onError: "+err);
        } catch (Exception exception){
            ExceptionHandler.handleException(e);
        }
        // Printed on every path, after handling.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
