/*
 * Runs BaseObserver subclasses against the local BackendServer and checks which callback fires and
 * what toast appears. Recorder stores the data from onSuccess or the error from onError, and still
 * calls the base onError so its toast is shown. run() subscribes blockingly, so both fields are
 * set when it returns. Setup initialises Toaster and Utils, starts the server and only then builds
 * the API.
 */
package com.caldedor.basemodel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.api.API;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.net.ApiException;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.hjq.toast.Toaster;

import java.util.Map;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * BaseObserver on the app's API calls to the backend stand-in: a success reply reaches onSuccess
 * with its data; a refusal in the envelope, an HTTP error body and a dead server each end in
 * onError with the server's message (or the network text) shown as a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseObserverTest {
    private BackendServer server;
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
            // Keeping the base call lets the tests read the shown message through ShadowToast.
            super.onError(e);
        }
    }

    @Before
    public void startServer() throws Exception {
        Toaster.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        server = new BackendServer().start();
        RetrofitFactory.init(false);
        api = ApiFactory.getApi();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private <T> Recorder<T> run(Observable<? extends BaseResponse<T>> call) {
        Recorder<T> recorder = new Recorder<>();
        // blockingSubscribe delivers the callbacks on this thread and returns after the terminal
        // event.
        call.blockingSubscribe(recorder);
        return recorder;
    }

    @Test
    public void successReplyDeliversItsData() {
        Recorder<AppInitBean> r = run(api.commonInit());
        assertNull(r.error);
        assertEquals(1000, r.data.getSpeciesUnit());
    }

    @Test
    public void serverErrorsEndInOnErrorWithTheServersMessage() {
        // An empty WeChat code is refused inside the envelope, so it ends as an ApiException
        // carrying 400.
        Recorder<?> r = run(api.wxLogin(Map.of("code", "")));
        assertNull(r.data);
        ApiException e = (ApiException) r.error;
        assertEquals(400, e.getErrcode());
        assertEquals("微信授权已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        // A profile request with no stored token shows the server's login message.
        run(api.user(1));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deadServerShowsTheNetworkText() {
        // Stopping the server before the call makes the connection fail with an IOException.
        server.stop();
        Recorder<?> r = run(api.commonInit());
        assertTrue(r.error instanceof java.io.IOException);
        assertEquals("网络有点差，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
