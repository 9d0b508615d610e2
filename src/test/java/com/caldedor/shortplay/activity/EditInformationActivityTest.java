/*
 * Runs the edit-profile screen against a JDK HttpServer on a free loopback port in place of the
 * backend. LocalApi.reply maps each path to a JSON answer, and LocalApi.pointAt sends the app's
 * API calls to that port, so handlers go in before start and pointAt comes before the activity is
 * built. In the binding test the handlers share the mobile field: the bindMobile handler sets it,
 * and the user and user_bind answers read it on every request, so the screen's refetch after
 * binding shows the number.
 */
package com.caldedor.shortplay.activity;

import static com.caldedor.shortplay.LocalApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.basemodel.widget.SettingBar;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The edit-profile screen against a local server standing in for the backend: it shows the
 * signed-in user (whose address is above 128.0.0.0) and what is bound; binding a phone through its
 * row posts mobile and code, and the user fetched again (and held by UserManage) carries the number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditInformationActivityTest {
    private HttpServer server;
    /**
     * Written by the bindMobile handler and read by later requests on the server's threads, so it
     * is volatile. Empty means no phone is bound, which makes user_bind answer phone false.
     */
    private volatile String mobile = "";
    /**
     * Holds the raw bodies posted to bindMobile. The list is thread-safe because server threads
     * add to it while the test thread reads it.
     */
    private final List<String> binds = new CopyOnWriteArrayList<>();

    /**
     * The code reads a SettingBar's right-hand text as its second child.
     */
    private static String right(SettingBar bar) {
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** With no official-account url in the init, 关注 in the row's popup opens no page and closes the popup. */
    @Test
    public void followWithoutAnOfficialAccountUrlClosesThePopup() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalApi.reply(server, "/api/v1/user/7", exchange -> "{\"id\":7,\"nickname\":\"小明\"}");
        LocalApi.reply(server, "/api/v4/user/user_bind", exchange -> "{\"card\":false,\"offiaccount\":false,\"phone\":false}");
        server.start();
        LocalApi.pointAt(server.getAddress().getPort());
        // The stored init is cleared of its official-account url before the activity is built, so
        // the screen reads null.
        AppInitBean init = UserManage.getInstance().getAppInit();
        init.setOfficialAccountUrl(null);
        UserManage.getInstance().saveAppInit(init);

        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        waitFor(() -> right(activity.getBinding().sbWechat).equals("去关注"));
        activity.getBinding().sbWechat.performClick();
        activity.findViewById(R.id.tv_follow).performClick();
        ShadowLooper.idleMainLooper();
        // After the main looper idles, a missing tv_follow means the popup is gone, and no started
        // activity means no page opened.
        assertNull(activity.findViewById(R.id.tv_follow));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsTheUserAndBindsAPhoneThroughItsRow() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalApi.reply(server, "/api/v1/user/7", exchange -> "{\"id\":7,\"nickname\":\"小明\",\"mobile\":\"" + mobile
                + "\",\"ip\":\"183.14.132.117\",\"ip_long\":3071181941}");
        LocalApi.reply(server, "/api/v4/user/user_bind", exchange -> "{\"card\":false,\"offiaccount\":true,\"phone\":" + !mobile.isEmpty() + "}");
        // The handler records the raw request and the posted mobile, and answers with the body
        // null.
        LocalApi.reply(server, "/api/v1/auth/bindMobile", exchange -> {
            String request = LocalApi.body(exchange);
            binds.add(request);
            mobile = GsonUtils.fromJson(request, Map.class).get("mobile").toString();
            return "null";
        });
        server.start();
        LocalApi.pointAt(server.getAddress().getPort());

        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        // The user and bind answers arrive separately, so each row is waited for on its own.
        waitFor(() -> right(activity.getBinding().sbIdCard).equals("去认证"));
        waitFor(() -> right(activity.getBinding().sbName).equals("小明"));
        assertEquals("已关注", right(activity.getBinding().sbWechat));
        assertEquals("去绑定", right(activity.getBinding().sbPhone));

        activity.getBinding().sbPhone.performClick();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.tv_bind).performClick();
        // The row turns to the number once the screen refetches the user and user_bind, whose
        // answers now carry it.
        waitFor(() -> right(activity.getBinding().sbPhone).equals("13800138000"));
        // Exactly one bind request was posted, carrying just mobile and code.
        assertEquals(List.of(Map.of("mobile", "13800138000", "code", "1234")),
                binds.stream().map(body -> GsonUtils.fromJson(body, Map.class)).collect(Collectors.toList()));
        // UserManage's cached user carries the number as well.
        assertEquals("13800138000", UserManage.getInstance().getUserMes().getMobile());
    }
}
