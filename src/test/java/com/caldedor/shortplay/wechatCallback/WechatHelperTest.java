package com.caldedor.shortplay.wechatCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.caldedor.shortplay.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** WeChat sign-in up to the auth code: request out, answer back through the declared WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WechatHelperTest {

    @Test
    public void loginCodeReachesTheCallbackThroughWXEntryActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        List<String> results = new ArrayList<>();
        WechatHelper.getInstance().setWechatLoginCallback(new WechatLoginCallback() {
            @Override
            public void onSuccess(String result) {
                results.add("code:" + result);
            }

            @Override
            public void onFailure(String msg) {
                results.add("failure:" + msg);
            }
        }).login();

        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertNotNull("WXEntryActivity is declared", app.getPackageManager().resolveActivity(answer, 0));
        assertTrue(results.isEmpty());

        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).matches("code:[0-9a-f]{32}"));
    }
}
