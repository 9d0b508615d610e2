package com.caldedor.basemodel.Interceptor;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Debug logging of each request (method, url, body) and its response (code, time, body).
 * Bodies are peeked, so the caller still reads them in full.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";
    private static final long MAX_BODY = 64 * 1024;

    /**
     * Both log lines share the url, so a request can be paired with its reply.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // The body is written into a buffer only for logging and read as UTF-8 text.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + " " + body);
        long start = System.nanoTime();
        // The time measured covers the rest of the chain, network included.
        Response response = chain.proceed(request);
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // peekBody copies at most MAX_BODY (64 KiB) and leaves the response body unread for the
        // caller.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(MAX_BODY).string());
        return response;
    }
}
