/*
 * Checks SettingActivity reached from the Mine tab of a SignedInUser: logout and account
 * cancellation, each confirmed in a popup, and two quick taps on the version opening
 * AppInformationActivity. The cancellation test saves the token first and puts it back afterwards,
 * so a direct API call can show that the server no longer accepts it for that user.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;

import retrofit2.HttpException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from the Mine tab of a signed-in user: logout, cancelling the account, the hidden diagnostics. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    private static SettingActivity openSettings() throws Exception {
        MainActivity main = AppRun.openMain();
        // Index 4 is the 我的 tab, which holds the settings row.
        AppRun.openTab(main, 4);
        main.findViewById(R.id.sb_set).performClick();
        return AppRun.follow(main, SettingActivity.class);
    }

    /** Taps the row, then 确定 in the confirm popup it raises. */
    private static void confirm(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        // The button is found by its text inside the activity's window, where the popup is placed.
        AppRun.withText(settings.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void logoutReturnsToASignedOutMainScreen() throws Exception {
        SettingActivity settings = openSettings();
        confirm(settings, R.id.sb_logout);
        assertFalse(UserManage.getInstance().isLogin());
        // Logout goes on to MainActivity, whose Mine tab must then show the signed-out layout.
        MainActivity main = AppRun.follow(settings, MainActivity.class);
        AppRun.openTab(main, 4);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_not_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_login).getVisibility());
    }

    @Test
    public void cancellingTheAccountDeletesItOnTheServerAndSignsOut() throws Exception {
        // Token and id are read before cancelling, since signing out clears them.
        String token = UserManage.getInstance().getToken();
        int id = UserManage.getInstance().getUserinfo().getId();
        SettingActivity settings = openSettings();
        confirm(settings, R.id.sb_logoff);
        LocalApi.waitFor(() -> !UserManage.getInstance().isLogin());
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        AppRun.follow(settings, MainActivity.class);

        // The old token is put back so the request carries it; a 401 then shows that the server
        // dropped the account, not only that the app forgot the token.
        UserManage.getInstance().saveToken(token);
        HttpException refused = assertThrows(HttpException.class, () -> ApiFactory.getApi().user(id).blockingFirst());
        assertEquals(401, refused.code());
    }

    @Test
    public void twoQuickTapsOnTheVersionOpenTheDiagnostics() throws Exception {
        SettingActivity settings = openSettings();
        View version = settings.findViewById(R.id.tv_app_version);
        // Two taps in immediate succession fall within the quick-tap window.
        version.performClick();
        version.performClick();
        AppInformationActivity info = AppRun.follow(settings, AppInformationActivity.class);
        String user = ((TextView) info.findViewById(R.id.tv_user2)).getText().toString();
        assertTrue(user, user.contains(UserManage.getInstance().getUserinfo().getNickname()));
        assertNotNull(AppRun.withText(info.getWindow().getDecorView(), "official")); // the manifest's APPChannel
    }
}
