package com.caldedor.basemodel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.caldedor.basemodel.api.API;
import com.caldedor.basemodel.bean.CarouselBean;
import com.caldedor.basemodel.net.ApiException;
import com.hjq.toast.Toaster;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * BaseObserver on real API calls to a local listener: a success reply reaches onSuccess with its
 * data; a non-success code, an HTTP error body and a dead server each end in onError with the
 * server's message (or the network text) shown as a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseObserverTest {
    private HttpServer server;
    private API api;

    private static class Recorder<T> extends BaseObserver<T> {
        T data;
        Throwable error;

        @Override
        protected void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            super.onError(e);
        }
    }

    private void reply(String path, int status, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private API api(int port) {
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(API.class);
    }

    @Before
    public void startListener() throws Exception {
        Toaster.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/api/v1/carousel", 200,
                "{\"code\":200,\"message\":\"ok\",\"data\":[{\"avatar\":\"a.png\",\"nickname\":\"Li\",\"price\":1230}]}");
        reply("/api/v1/checkUpdate", 200, "{\"code\":401,\"message\":\"请先登录\",\"data\":null}");
        reply("/api/v1/share", 500, "{\"code\":500,\"message\":\"服务器繁忙\"}");
        server.start();
        api = api(server.getAddress().getPort());
    }

    @After
    public void stopListener() {
        server.stop(0);
    }

    private <T> Recorder<T> run(Observable<? extends BaseResponse<T>> call) {
        Recorder<T> recorder = new Recorder<>();
        call.subscribe(recorder);
        return recorder;
    }

    @Test
    public void successReplyDeliversItsData() {
        Recorder<List<CarouselBean>> r = run(api.carousel());
        assertNull(r.error);
        assertEquals(new CarouselBean("a.png", "Li", 1230), r.data.get(0));
    }

    @Test
    public void serverErrorsEndInOnErrorWithTheServersMessage() {
        Recorder<?> r = run(api.getCheckUpdate());
        assertNull(r.data);
        ApiException e = (ApiException) r.error;
        assertEquals(401, e.getErrcode());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        run(api.share());
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deadServerShowsTheNetworkText() {
        server.stop(0);
        Recorder<?> r = run(api.carousel());
        assertTrue(r.error instanceof java.io.IOException);
        assertEquals("网络有点差，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
