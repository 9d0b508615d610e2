package com.caldedor.shortplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.Userinfo;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.caldedor.basemodel.util.UserManage;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

/** For tests against a listener on 127.0.0.1 standing in for the app's backend. */
public final class LocalApi {
    private LocalApi() {}

    /**
     * Points the app's API at the port (APIs cached by earlier tests are dropped) and signs user 7
     * in afresh, after the splash: the stored user of an earlier test in the same sandbox goes first.
     */
    public static void pointAt(int port) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Toaster.init(app);
        Utils.init(app);
        RetrofitFactory.init(false, chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build())
                .build()));
        // An API built before this interceptor was set would keep the old address, so cached ones
        // go and the next call builds one afresh.
        AppRun.dropCachedApis();
        // The previous user is cleared before the token and user 7 are saved, so nothing of an
        // earlier test's sign-in stays.
        UserManage.getInstance().logOut();
        UserManage.getInstance().saveToken("token");
        UserManage.getInstance().saveUser(new Userinfo(7, "n", null, 0, 0));
        // Needed because tests that call this skip the splash, which would otherwise store these
        // settings.
        keepInit();
    }

    /** Keeps the app-init settings that the splash keeps before any other screen opens (the stand-in's seed). */
    public static void keepInit() throws IOException {
        // A missing /data/init.json gives a null stream and fails here.
        try (Reader init = new InputStreamReader(LocalApi.class.getResourceAsStream("/data/init.json"), StandardCharsets.UTF_8)) {
            UserManage.getInstance().saveAppInit(new Gson().fromJson(init, AppInitBean.class));
        }
    }

    /** Answers the path in the app's envelope (code 200), with the data that answer makes of the request. */
    public static void reply(HttpServer server, String path, Function<HttpExchange, String> answer) {
        server.createContext(path, exchange -> {
            // The answer's text is spliced in unquoted as the data value, so it must be JSON
            // itself, e.g. "[]" or "{}".
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":" + answer.apply(exchange) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so Chinese text is sent
            // whole.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange; without it the client keeps waiting for more of the body.
            exchange.close();
        });
    }

    /** The request's body as text. */
    public static String body(HttpExchange exchange) {
        try {
            return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until done holds (at most about 5 s) and asserts it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 10 ms sleep and a looper idle make about 5 s; the sleep lets network
        // threads answer, the idle runs what they posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so running out of rounds fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
