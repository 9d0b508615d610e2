package com.caldedor.backend;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.Interceptor.HeaderInterceptor;
import com.caldedor.basemodel.api.API;
import com.caldedor.basemodel.bean.WxLogin;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.caldedor.basemodel.util.UserManage;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The backend stand-in's rules the app's jobs rest on, through the app's own API client: a
 * signed-in user's call needs the token, every call needs OpenApiInterceptor's signature, and the
 * daily sign-in pays its points once a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendServerRulesTest {
    private BackendServer server;
    private API api;

    @Before
    public void start() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = new BackendServer().start();
        RetrofitFactory.init(false);
        api = ApiFactory.getApi();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int status(Runnable call) {
        try {
            call.run();
            return 200;
        } catch (HttpException e) {
            return e.code();
        }
    }

    private int login() {
        WxLogin login = api.wxLogin(Map.of("code", "wechat-code")).blockingFirst().getData();
        UserManage.getInstance().saveToken(login.getToken());
        return login.getUserinfo().getId();
    }

    @Test
    public void signedInCallsNeedTheToken() {
        assertEquals(401, status(() -> api.sign_is().blockingFirst()));
        login();
        assertEquals(200, status(() -> api.sign_is().blockingFirst()));
    }

    @Test
    public void unsignedRequestIsRefused() throws Exception {
        login();
        OkHttpClient unsigned = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        try (Response r = unsigned.newCall(new Request.Builder().url(server.url() + "api/v1/sign_is").build()).execute()) {
            assertEquals(403, r.code());
        }
    }

    @Test
    public void signingInTwiceADayIsRefusedAndPaysOnce() {
        int id = login();
        int before = api.user(id).blockingFirst().getData().getBalance();
        assertEquals(100f, api.sign().blockingFirst().getData().getUser_wallet().getRecord().getAmount(), 0f);
        assertEquals(1, api.sign_is().blockingFirst().getData().getStatis());
        assertEquals(400, api.sign().blockingFirst().getCode());
        assertEquals(before + 100, api.user(id).blockingFirst().getData().getBalance());
    }
}
