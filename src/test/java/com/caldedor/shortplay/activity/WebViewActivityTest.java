/*
 * Opens WebViewActivity with url and webTitle extras aimed at the test server's agreement page and
 * checks that the WebView inside fl_content loaded that page. It then feeds the page's
 * WebViewClient tapped main-frame navigations. For alipays and weixin links, the client must take
 * over and start an ACTION_VIEW intent carrying the same link. A link to another page of the same
 * server must be left to the WebView.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page of the app, opened as its openers do (url and title): a pay link it follows goes to the paying app. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void stop() {
        AppRun.stop();
    }

    /** The main-frame navigation that a tap on a link of the page asks the WebViewClient about. */
    private static WebResourceRequest tapOn(String url) {
        // Only the WebResourceRequest members a tap needs are implemented: GET, main frame, with a
        // gesture, no redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void payLinksOfThePageAreHandedToTheirAppsAndPageLinksStayInIt() throws Exception {
        String page = AppRun.freshDevice().url() + "agreement.html";
        LocalApi.keepInit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", page).putExtra("webTitle", "用户协议");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // The cast fails if the first child of fl_content is not a WebView.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        for (String link : List.of("alipays://platformapi/startApp?appId=20000067", "weixin://wap/pay?prepayid=wx1")) {
            // true means the client handled the navigation itself instead of letting the WebView
            // load it.
            assertTrue(client.shouldOverrideUrlLoading(view, tapOn(link)));
            Intent handed = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, handed.getAction());
            assertEquals(link, handed.getDataString());
        }
        // false leaves the privacy page to load inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, tapOn(page.replace("agreement", "privacy"))));
    }
}
