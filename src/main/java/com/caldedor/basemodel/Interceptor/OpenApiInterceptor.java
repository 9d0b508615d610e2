/*
 * Computes a signature over a request's parameters and attaches it as the X-Request-Body header,
 * leaving URL and body unchanged. intercept first collects the decoded query parameters, then
 * either form fields or the top-level scalar fields of a JSON body, into a key-sorted TreeMap. It
 * serializes that map with Gson, appends a fixed salt and takes the MD5 digest. Body parameters
 * are put after query parameters, so a body key overwrites a query key of the same name. A debug
 * log of the URL, body and unsalted sign input is built alongside in one StringBuilder.
 */
package com.caldedor.basemodel.Interceptor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 收集请求参数，然后加签
 */
public class OpenApiInterceptor implements Interceptor {
    private static final String TAG = "OpenApiInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        //获取请求的链接
        String requestUrl = originRequest.url().toString();

        StringBuilder sb = new StringBuilder();
        sb.append("\n  \n  \n  \n\n======= Start =======\nUrl: " + requestUrl);

        // =============================================================================================

        TreeMap<String, String> paramTreeMap = new TreeMap<>();

        Uri uri = Uri.parse(requestUrl);
        // get 参数
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter 已 URL decode，不再 decode
            String value = uri.getQueryParameter(name);
            // Only one value per name survives: getQueryParameter returns the first occurrence and
            // the TreeMap holds one value per key.
            paramTreeMap.put(name, value);
        }

        // =============================================================================================
        RequestBody originBody = originRequest.body();
        if (originBody instanceof FormBody) {
            sb.append("\nBody: x-www-form-urlencoded");
            FormBody formBody = (FormBody) originBody;
            // The log shows encoded names and values, while the signature below uses the decoded
            // name(i) and value(i).
            logFormBody(sb, formBody);

            for (int i = 0; i < formBody.size(); i++) {
                if (formBody.value(i) != null) {
                    paramTreeMap.put(formBody.name(i), formBody.value(i));
                }
            }

        } else {
            // 非 FormBody 的统一为 json
            String requestBodyJsonStr = bodyToStr(originBody);

            LinkedTreeMap<String, Object> paramJson;
            try {
                // A null or empty body, such as a POST with no content, gives an empty map, so the
                // signature covers the query parameters only.
                if (TextUtils.isEmpty(requestBodyJsonStr)) {
                    paramJson = new LinkedTreeMap();
                } else {
                    sb.append("\nBody: " + requestBodyJsonStr);
                    paramJson = GsonUtils.fromJson(requestBodyJsonStr, LinkedTreeMap.class);
                }
                if (paramJson != null) {
                    for (Map.Entry<String, Object> entry : paramJson.entrySet()) {
                        Object value = entry.getValue();
                        if (value == null) {
                            continue;
                        }
                        // Nested objects and arrays are left out entirely, so only top-level
                        // scalars take part in the signature.
                        if (value instanceof LinkedTreeMap || value instanceof List) {
                            continue;
                        }
                        // Gson 进行 json 解析默认 Double 类型，需要转成 Integer
                        if (value instanceof Double && (double) value <= Integer.MAX_VALUE && (double) value >= Integer.MIN_VALUE) {
                            int intValue = ((Double) value).intValue();

                            // Example: JSON 5 is parsed as 5.0, intValue gives 5 and the two
                            // compare equal, so it is signed as "5". 2.5 fails this check and is
                            // signed as "2.5". 3e9 is outside int range, skips the branch and is
                            // signed as "3.0E9".
                            if (intValue == (Double) value) {
                                value = intValue;
                                paramJson.put(entry.getKey(), value);
                            }
                        }

                        // Booleans become "true" or "false" and strings pass through as they are.
                        paramTreeMap.put(entry.getKey(), String.valueOf(value));
                    }
                }
            } catch (JsonSyntaxException e) {
                //如果出现了 JsonSyntaxException 异常，忽略 json 类型请求的处理，避免请求异常
                e.printStackTrace();
            }
        }

        // =============================================================================================
        Request.Builder newBuilder = originRequest.newBuilder();

        // Because the TreeMap sorts keys, insertion order does not matter. Example: page=2 then
        // name=a serializes as {"name":"a","page":"2"}.
        String signParams = GsonUtils.toJson(paramTreeMap);
        String signOrigin = signParams + "SIGN_SALT_PLACEHOLDER";
        // 日志中不输出签名密钥
        sb.append("\nSign Origin: " + signParams);
        String sign = EncryptUtils.encryptMD5ToString(signOrigin);
        sb.append("\nSign Result: " + sign);

        // newBuilder carries over the original URL, headers and body, so only this one header is
        // added.
        newBuilder.addHeader("X-Request-Body", sign);
        Request newRequest = newBuilder.build();
        sb.append("\n=======  End  =======\n  \n  \n");
        Log.d(TAG, "intercept: " + sb);
        return chain.proceed(newRequest);
    }


    private void logFormBody(StringBuilder sb, FormBody originFormBody) {
        for (int i = 0; i < originFormBody.size(); i++) {
            sb.append("\n    ");
            sb.append(originFormBody.encodedName(i));
            sb.append(":");
            sb.append(originFormBody.encodedValue(i));
        }
    }

    /**
     * Writes the body into an in-memory buffer through writeTo, so its content is produced here
     * and again when the request is sent. A null body returns an empty string.
     */
    public static String bodyToStr(RequestBody request) throws IOException {
        if (request == null) {
            return "";
        }
        final Buffer buffer = new Buffer();
        request.writeTo(buffer);
        return buffer.readUtf8();
    }
}
