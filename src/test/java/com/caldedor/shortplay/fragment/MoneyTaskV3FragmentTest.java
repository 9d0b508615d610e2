package com.caldedor.shortplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.caldedor.basemodel.base.BaseResponse;
import com.caldedor.basemodel.bean.DaySignBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.activity.MainActivity;
import com.caldedor.shortplay.dialog.SignInPopupViewV2;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The earn tab of a signed-in user: its task list and its sign-in strip. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTaskV3FragmentTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    /** The sign-in task's 去签到 signs in through the popup: the day's points land in the wallet; a second sign-in that day is refused. */
    @Test
    public void theSignInTaskCreditsTheDaysPointsOnceADay() throws Exception {
        // Read before the app opens, so the difference below comes from the sign-in alone.
        int before = AppRun.balance();
        MainActivity main = AppRun.openMain();
        View screen = main.getWindow().getDecorView();
        AppRun.openTab(main, 2);
        View tasks = main.findViewById(R.id.rv_task);
        LocalApi.waitFor(() -> AppRun.withText(tasks, "去签到") != null);
        AppRun.withText(tasks, "去签到").performClick();
        // Lets the sign-in popup show before its button is looked up.
        ShadowLooper.idleMainLooper();
        AppRun.find(screen, SignInPopupViewV2.class).findViewById(R.id.tv_submit).performClick();
        LocalApi.waitFor(() -> !AppRun.shows(screen, SignInPopupViewV2.class));
        // signPoints[0] is the points for the first day of the round.
        int day = user.server().rules().getAsJsonArray("signPoints").get(0).getAsInt();
        assertEquals(before + day, AppRun.balance());

        // Once signed, the task offers its reward, no longer a sign-in; a second sign-in is refused.
        LocalApi.waitFor(() -> AppRun.withText(tasks, "去领取") != null);
        assertNull(AppRun.withText(tasks, "去签到"));
        BaseResponse<DaySignBean> again = ApiFactory.getApi().sign().blockingFirst();
        // A second sign-in the same day is refused with 400 and this message, and the balance is
        // unchanged.
        assertEquals(400, again.getCode());
        assertEquals("今天已经签到过了", again.getMessage());
        assertEquals(before + day, AppRun.balance());
    }

    /** A missed day of the round shows 补签 on the strip: its tap pays that day's points and shows it signed; a second make-up is refused. */
    @Test
    public void aMissedDayIsMadeUpFromTheStripOnce() throws Exception {
        LocalDate missed = LocalDate.now().minusDays(1);
        // Signed two days ago, so yesterday is the missed day, the second of the round.
        user.server().signedOn(UserManage.getInstance().getUserinfo().getId(), missed.minusDays(1));
        int before = AppRun.balance();
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 2);
        View strip = main.findViewById(R.id.rv_sign);
        LocalApi.waitFor(() -> AppRun.withText(strip, "补签") != null);
        AppRun.withText(strip, "补签").performClick();
        // Index 1 is the points for that second day.
        int day = user.server().rules().getAsJsonArray("signPoints").get(1).getAsInt();
        LocalApi.waitFor(() -> AppRun.withText(strip, "+" + day) != null);
        assertNull(AppRun.withText(strip, "补签"));
        assertEquals(before + day, AppRun.balance());

        // Month and day, two digits each: March 5 becomes "03.05".
        String date = String.format("%02d.%02d", missed.getMonthValue(), missed.getDayOfMonth());
        // A second make-up of the same day is refused with 400.
        assertEquals(400, ApiFactory.getApi().user_sign(Map.of("date", date)).blockingFirst().getCode());
        assertEquals(before + day, AppRun.balance());
    }
}
