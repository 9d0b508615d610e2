/*
 * Drives a first launch on a fresh device: the splash's dialog is confirmed, the app init is
 * awaited, and the splash is followed to the login screen. There, a login tap is refused until the
 * privacy box is ticked; after that the tap passes through WXEntryActivity, stores a logged-in
 * user and ends on MainActivity. AppRun supplies the device, launch and navigation helpers,
 * LocalApi the polling wait, and AppRun.stop in the @After tears the run down after each test.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caldedor.basemodel.util.PrivacyHelper;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in after the first launch: WeChat's code, the app's login endpoint, the user kept, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void stop() {
        // Runs after every test, pass or fail, so each test starts from AppRun.freshDevice again.
        AppRun.stop();
    }

    @Test
    public void signInWithWeChatKeepsUserAndTokenAndOpensTheMainScreen() throws Exception {
        AppRun.freshDevice();
        Activity splash = AppRun.launch();
        ShadowLooper.idleMainLooper();
        // The dialog is confirmed before the init is awaited, and the next line waits for the init
        // to be stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        LoginActivity login = AppRun.follow(splash, LoginActivity.class);

        login.findViewById(R.id.ll_login).performClick();
        ShadowLooper.idleMainLooper();
        // Without the ticked box the tap only raises this toast, and the user stays signed out.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManage.getInstance().isLogin());

        login.findViewById(R.id.iv_privacy_sel).performClick();
        login.findViewById(R.id.ll_login).performClick();
        AppRun.follow(login, WXEntryActivity.class);
        LocalApi.waitFor(() -> UserManage.getInstance().isLogin());
        assertTrue(UserManage.getInstance().getUserinfo().getId() > 0);
        // The fresh account comes back with new_type 100, the value MainActivityTest's newcomer
        // test later waits to see turn to 0.
        assertEquals(100, UserManage.getInstance().getUserinfo().getNew_type());
        assertTrue(PrivacyHelper.isAgree());
        // Idling runs the work the sign-in posted, so the start of MainActivity is there to
        // follow.
        ShadowLooper.idleMainLooper();
        AppRun.follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }
}
