/*
 * Turns the Throwable from a failed network call into one short toast. The instanceof chain is
 * tested from the top, so the first matching type picks the message. HTTP status errors show their
 * code, ApiException shows the server's own message, and parse and certificate failures get fixed
 * texts. Connection failures, timeouts and anything else share one generic retry message.
 */
package com.caldedor.basemodel.net;

import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.hjq.toast.Toaster;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @description: 网络请求异常处理类
 */
public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    private static void handleServerException(int type) {
    }

    public static void handleException(Throwable e) {
        // This ends empty or null only when an ApiException carries no message, and the final
        // toast then uses its fallback text.
        String errorMsg = "";
        if (e instanceof HttpException) {
//            网络错误
            HttpException httpException = (HttpException) e;
            int statusCode = httpException.code();
            // For example, a 404 response yields the network-error text followed by 404.
            errorMsg = "网络错误:" + statusCode;
        } else if (e instanceof ApiException) {
//            处理code
            ApiException apiException = (ApiException) e;
            errorMsg = apiException.getErrmsg();
            handleServerException(apiException.getErrcode());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
//            解析错误
            errorMsg = "解析错误";
        } else if (e instanceof ConnectException) {
//            链接失败
            errorMsg = "网络有点差，请稍后重试";
        } else if (e instanceof SSLHandshakeException) {
//            证书错误
            e.printStackTrace();
            // Only the certificate branch also prints the stack trace and logs the message under
            // TAG.
            Log.d(TAG, "handleException: "+e.getMessage());
            errorMsg = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
//            网络超时
            errorMsg = "网络有点差，请稍后重试";
        } else if (e instanceof SocketTimeoutException) {
//            网络超时
            errorMsg = "网络有点差，请稍后重试";
        }else{
            errorMsg = "网络有点差，请稍后重试";
        }

        // TextUtils.isEmpty treats null as empty too, so a null server message also gets the
        // fallback.
        Toaster.showShort(TextUtils.isEmpty(errorMsg) ? "网络开小差了，请稍后再试" : errorMsg);
    }

    private static void gotoLoginActivity() {

    }

    /**
     * HTTP状态码
     */

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

}
