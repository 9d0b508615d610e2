/*
 * Builds one shared OkHttpClient and, on top of it, a Retrofit for each ServerDomainType. init
 * must run before getRetrofit or getOkHttpClient, because the client holder stays null until then.
 * A later init replaces the client only for Retrofit instances built afterwards. Every Retrofit
 * parses JSON with Gson and returns RxJava2 types subscribed on the io scheduler.
 */
package com.caldedor.basemodel.net;

import com.caldedor.basemodel.Interceptor.HeaderInterceptor;
import com.caldedor.basemodel.Interceptor.LogInterceptor;
import com.caldedor.basemodel.Interceptor.OpenApiInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    private static Interceptor[] appInterceptors;
    private RetrofitFactory() {
    }


    public static void init(boolean debug,Interceptor ...appInterceptors) {
        RetrofitFactory.appInterceptors=appInterceptors;
        initOkHttpClient(debug);
    }

    private static void initOkHttpClient(boolean debug) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Lets OkHttp retry a request after some connection failures, and connect and read each
        // time out after 10 seconds.
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);

        // A call with no varargs passes an empty array, so this null check matters only for an
        // explicit null.
        if (appInterceptors != null) {
            // Interceptors run in the order added. Caller-supplied ones see each request first,
            // then the log interceptor in debug builds, then the header and open-API ones.
            for (Interceptor interceptor : appInterceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (debug) {
            builder.addInterceptor(new LogInterceptor());
        }
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new OpenApiInterceptor());

        OkhttpClientHolder.INSTANCE = builder.build();
    }

    private static class OkhttpClientHolder {
        private static OkHttpClient INSTANCE;
    }

    /**
     * Builds a fresh Retrofit on every call; ApiFactory keeps the resulting service proxies, so
     * this runs once per interface.
     */
    public static Retrofit getRetrofit(ServerDomainType serverDomainType) {
        Retrofit.Builder builder = createBuilder(serverDomainType);
        builder.addConverterFactory(GsonConverterFactory.create());

        return builder.build();
    }

    private static Retrofit.Builder createBuilder(ServerDomainType serverDomainType) {
        // The base URL is read now, so a later change of backend.url or debug mode affects only
        // Retrofit instances built afterwards.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ServerDomain.get(serverDomainType));
        builder.client(getOkHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        return builder;
    }

    public static OkHttpClient getOkHttpClient() {
        return OkhttpClientHolder.INSTANCE;
    }

    /**
     * Builds a socket factory that checks chains against the platform's default trust store.
     * Nothing calls it.
     */
    public static javax.net.ssl.SSLSocketFactory getSSLSocketFactory() throws GeneralSecurityException {
        // Use the platform's default trust managers to validate certificate chains
        final TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);

        // Install the default trust managers
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        // Create an ssl socket factory with the default trust managers
        return sslContext.getSocketFactory();
    }

}
