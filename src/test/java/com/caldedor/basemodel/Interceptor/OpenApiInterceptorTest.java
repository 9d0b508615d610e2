/*
 * Checks the X-Request-Body header that OpenApiInterceptor adds. Requests go through an OkHttp
 * client holding only that interceptor to a JDK HttpServer on a free local port. The server's
 * handler puts each received header into a queue, and send() builds the URL, runs the call and
 * takes the header from that queue. Each expected value is computed here as the MD5 of the sorted
 * parameters written as JSON, followed by the salt.
 */
package com.caldedor.basemodel.Interceptor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The X-Request-Body signature: MD5 of the sorted request parameters as JSON, plus the salt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenApiInterceptorTest {
    private HttpServer server;
    /**
     * Carries headers from the server's handler thread to the test thread.
     */
    private final BlockingQueue<String> signs = new ArrayBlockingQueue<>(4);
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new OpenApiInterceptor()).build();

    @Before
    public void startListener() throws Exception {
        // Port 0 lets the system pick a free port, which send() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", because
            // ArrayBlockingQueue.add rejects null elements.
            signs.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-Request-Body")));
            // A length of -1 sends the reply with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopListener() {
        server.stop(0);
    }

    /** Sends the request to the listener through the interceptor and returns the signature it got. */
    private String send(String query, Request.Builder request) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/test" + query;
        client.newCall(request.url(url).build()).execute().close();
        // Waits up to 5 s and returns null if no request arrived.
        return signs.poll(5, TimeUnit.SECONDS);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Uppercase hex padded to 32 digits, so leading zero bytes of the digest are kept.
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void signsSortedQueryParametersDecoded() throws Exception {
        assertEquals(md5("{\"drama_id\":\"15\",\"name\":\"短 剧\",\"page\":\"2\"}SIGN_SALT_PLACEHOLDER"),
                send("?page=2&drama_id=15&name=%E7%9F%AD%20%E5%89%A7", new Request.Builder()));
    }

    @Test
    public void signsJsonBodyWithWholeNumbersAsIntegersAndSkipsNestedValues() throws Exception {
        // 1.0 is signed as "1" while 0.5 stays "0.5"; the array, the object and the null value are
        // left out of the signature.
        RequestBody body = RequestBody.create("{\"type\":1400,\"level\":1.0,\"rate\":0.5,\"list\":[1],\"obj\":{\"a\":1},\"none\":null}",
                MediaType.get("application/json"));
        assertEquals(md5("{\"level\":\"1\",\"rate\":\"0.5\",\"type\":\"1400\"}SIGN_SALT_PLACEHOLDER"),
                send("", new Request.Builder().post(body)));
    }

    @Test
    public void signsFormFieldsTogetherWithQuery() throws Exception {
        FormBody form = new FormBody.Builder().add("c", "3").add("a", "1").build();
        // Form fields and query parameters are merged and sorted together, so a, b, c appear in
        // that order even though c was added first.
        assertEquals(md5("{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\"}SIGN_SALT_PLACEHOLDER"),
                send("?b=2", new Request.Builder().post(form)));
    }

    @Test
    public void signsEmptyRequestAsEmptyObject() throws Exception {
        // With no parameters the signed JSON is "{}" followed by the salt.
        assertEquals(md5("{}SIGN_SALT_PLACEHOLDER"), send("", new Request.Builder()));
    }
}
