/*
 * Tests MainActivity for a signed-in user on a fresh device backed by a local BackendServer, whose
 * init JSON some tests edit before launching. Each test signs in, opens the main screen through
 * AppRun, then drives clicks, looper time and lifecycle calls, and checks views, toasts, popups
 * and server-side values. The helpers find the pager page on screen, reach the main screen through
 * the real splash, fake time spent away from the app by shifting a private field of MyApplication,
 * and recognise the interstitial dialog by its text.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.util.PrivacyHelper;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.MyApplication;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.dialog.NewcomerRedPagPopView;
import com.caldedor.shortplay.dialog.ReceiveBoxRewardPop;
import com.caldedor.shortplay.dialog.SignInPopupViewV2;
import com.caldedor.shortplay.fragment.AIChatFragment;
import com.caldedor.shortplay.fragment.DramaHomeFragment;
import com.caldedor.shortplay.fragment.DramaListFragment;
import com.caldedor.shortplay.fragment.MineFragment;
import com.caldedor.shortplay.fragment.MoneyTaskV3Fragment;
import com.flyco.tablayout.CommonTabLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen a signed-in user reaches from the launcher: its five tabs, back, the first-open popup, the floating box, the earn tab's sign-in strip, the floating GIF and the interstitial on coming back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TITLES and PAGES are read together by tab position: tab i must be titled TITLES[i] and must
     * resume an instance of PAGES[i].
     */
    private static final String[] TITLES = {"短剧", "推荐", "去赚钱", "聊天", "我的"};
    private static final Class<?>[] PAGES = {DramaHomeFragment.class, DramaListFragment.class,
            MoneyTaskV3Fragment.class, AIChatFragment.class, MineFragment.class};
    /**
     * Kept from freshDevice so a test can edit the init response before signIn and openMain read
     * it.
     */
    private BackendServer server;

    @After
    public void stop() {
        AppRun.stop();
    }

    @Before
    public void start() throws Exception {
        server = AppRun.freshDevice();
        // Privacy is marked as agreed before any launch, the state that LoginActivityTest's
        // sign-in ends in, so these tests start past that step.
        PrivacyHelper.putPrivacy(true);
    }

    private static Fragment shown(MainActivity main) {
        // The pager's fragments carry the pager's id, and the test takes the first resumed one as
        // the page on screen; the result is null when none is resumed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.mViewPager && f.isResumed()) return f;
        return null;
    }

    @Test
    public void fiveTabsSwitchPagesAndBackGoesHomeThenLeavesOnASecondPress() throws Exception {
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        CommonTabLayout bar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(5, bar.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(TITLES[i], bar.getTitleView(i).getText().toString());
            assertNotNull(bar.getIconView(i).getDrawable());
            AppRun.openTab(main, i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(PAGES[i].isInstance(shown(main)));
        }
        // Left on tab 4 by the loop, the first back press returns to tab 0 without finishing.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
        // On the home tab, one press only warns with this toast; a second press right after it
        // finishes the activity.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewUserGetsTheNewcomerPopupAndOnceItIsTakenTheSignInPopup() throws Exception {
        AppRun.signIn();
        MainActivity first = AppRun.openMain();
        View screen = first.getWindow().getDecorView();
        // The user from signIn is new (new_type 100), so the newcomer popup shows, and the sign-in
        // popup must not show alongside it.
        LocalApi.waitFor(() -> AppRun.shows(screen, NewcomerRedPagPopView.class));
        assertFalse(AppRun.shows(screen, SignInPopupViewV2.class));
        screen.findViewById(R.id.tv_receive).performClick();
        // Taking the newcomer reward has the server set new_type to 0, which the wait sees through
        // UserManage.
        LocalApi.waitFor(() -> UserManage.getInstance().getUserinfo().getNew_type() == 0);

        // A second main screen for the now ordinary user shows the sign-in popup instead.
        MainActivity later = AppRun.openMain();
        LocalApi.waitFor(() -> AppRun.shows(later.getWindow().getDecorView(), SignInPopupViewV2.class));
        assertFalse(AppRun.shows(later.getWindow().getDecorView(), NewcomerRedPagPopView.class));
    }

    @Test
    public void theFloatingBoxsVideoOnceClosedShowsThePointsTheServerCredited() throws Exception {
        AppRun.signIn();
        // Balance read before the box opens, so the popup's amount can be checked against what the
        // server actually added.
        int before = AppRun.balance();
        MainActivity main = AppRun.openMain();
        main.findViewById(R.id.ll_red_task).performClick();
        AppRun.watchRewardVideo();
        ReceiveBoxRewardPop pop = AppRun.find(main.getWindow().getDecorView(), ReceiveBoxRewardPop.class);
        assertEquals(String.valueOf(AppRun.balance() - before), ((TextView) pop.findViewById(R.id.tv_specie)).getText().toString());
        // Right after opening, the box's label already reads 04:59 of its five-minute lock.
        assertEquals("04:59", ((TextView) main.findViewById(R.id.countdownView).findViewById(R.id.tv_open_num)).getText().toString());
    }

    /** A box already opened today stays locked for five minutes, its label counting down the time left. */
    @Test
    public void theBoxOpenedTodayCountsDownItsLockAndTellsTheTimeLeftOnATap() throws Exception {
        AppRun.signIn();
        // Storing today's date under BoxIsfrist makes the main screen start with the box locked.
        SPUtils.getInstance().put("BoxIsfrist", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        MainActivity main = AppRun.openMain();
        TextView label = main.findViewById(R.id.countdownView).findViewById(R.id.tv_open_num);
        // Worked: a five-minute lock reads 03:59 after 60 seconds, one second below 4:00, in the
        // same way the previous test reads 04:59 at the start.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("03:59", label.getText().toString());
        main.findViewById(R.id.ll_red_task).performClick();
        assertEquals("03:59 后可打开宝箱领取红包哦～", ShadowToast.getTextOfLatestToast());
        // 03:59 plus 239 seconds reaches 00:00, so the lock ends and the label returns to its
        // opening text.
        ShadowLooper.idleMainLooper(239, TimeUnit.SECONDS);
        assertEquals("开宝箱领金币", label.getText().toString());
    }

    /** The earn tab's sign-in strip: today's cell signs in through the sign-in popup and then shows the day signed. */
    @Test
    public void todaysCellOfTheSignInStripSignsIn() throws Exception {
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        View screen = main.getWindow().getDecorView();
        // Index 2 is the 去赚钱 tab.
        AppRun.openTab(main, 2);
        RecyclerView strip = main.findViewById(R.id.rv_sign);
        // The strip fills from a server answer; the wait lasts until position 0, today's cell, is
        // bound.
        LocalApi.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        TextView today = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sign_type);
        assertEquals("签到", today.getText().toString());
        today.performClick();
        ShadowLooper.idleMainLooper();
        // Today's cell only raises the sign-in popup; its submit button does the signing in.
        AppRun.find(screen, SignInPopupViewV2.class).findViewById(R.id.tv_submit).performClick();
        // The header count turns to 1 once the server's answer has been applied.
        LocalApi.waitFor(() -> "已连续签到1天".equals(((TextView) main.findViewById(R.id.tv_sign_number)).getText().toString()));
        View signed = strip.findViewHolderForAdapterPosition(0).itemView;
        // Signed, the cell shows its points and hides its 签到 label.
        assertEquals("+100", ((TextView) signed.findViewById(R.id.tv_specie)).getText().toString());
        assertEquals(View.GONE, signed.findViewById(R.id.tv_sign_type).getVisibility());
    }

    /** The init's floating GIF shows on the main screen; a tap opens its page, the url's macros replaced, where it doesn't float. */
    @Test
    public void theFloatingGifOpensTheInitsFloatPage() throws Exception {
        // The url carries two macros: the app must turn {backend} into the server's url and __OS__
        // into 0, as the assertion on the opened page's url checks.
        server.init().getAsJsonObject("suspension").addProperty("floatUrl", "{backend}float.html?os=__OS__");
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        ImageView gif = main.findViewById(R.id.iv_float_view);
        // The GIF arrives asynchronously, so the wait lasts until the drawable is a GifDrawable.
        LocalApi.waitFor(() -> gif.getDrawable() instanceof GifDrawable);
        assertTrue(gif.isShown());
        ((View) gif.getParent()).performClick();
        WebViewActivity web = AppRun.follow(main, WebViewActivity.class);
        assertEquals(server.url() + "float.html?os=0", web.getIntent().getStringExtra("url"));
        // A null lookup means the web page's layout holds no floating view at all.
        assertNull(web.findViewById(R.id.iv_float_view));
    }

    /** With plaque.show 0, coming back to the app shows the interstitial once the plaque interval (5 minutes) has passed, not before. */
    @Test
    public void comingBackAfterThePlaqueIntervalShowsTheInterstitial() throws Exception {
        // The plaque interval is five minutes: four minutes away stays under it, six minutes goes
        // past it.
        server.init().getAsJsonObject("plaque").addProperty("show", 0);
        MainActivity main = mainPastTheSplash();
        awayFor(main, 4);
        assertFalse(interstitialShown());
        // The 6 minutes are counted from this second pause, not added to the earlier 4.
        awayFor(main, 6);
        assertTrue(interstitialShown());
    }

    /** An init without a plaque section: coming back to the app goes on, with no interstitial. */
    @Test
    public void comingBackWithoutAPlaqueSectionShowsNoInterstitial() throws Exception {
        // With the section removed, the return path must still run through and only skip the
        // interstitial.
        server.init().remove("plaque");
        MainActivity main = mainPastTheSplash();
        awayFor(main, 6);
        assertFalse(interstitialShown());
    }

    /** A signed-in user's launch to the main screen, the finished splash stopped as the system does. */
    private static MainActivity mainPastTheSplash() throws Exception {
        AppRun.signIn();
        Activity splash = AppRun.launch();
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        MainActivity main = AppRun.follow(splash, MainActivity.class);
        // The splash is paused and stopped by hand so that, as on a device, only the main screen
        // stays started once it has taken over.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(splash);
        system.callActivityOnStop(splash);
        return main;
    }

    /** Leaves the app from the main screen and comes back, as if the minutes had passed in between. */
    private static void awayFor(MainActivity main, int minutes) throws ReflectiveOperationException {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        // backgroundTime is private to MyApplication, so it is read and written by reflection.
        // Subtracting the minutes makes the stored moment look that long ago when the app resumes;
        // for example, 4 minutes moves it back 240000 ms.
        Field left = MyApplication.class.getDeclaredField("backgroundTime");
        left.setAccessible(true);
        left.setLong(main.getApplication(), left.getLong(main.getApplication()) - TimeUnit.MINUTES.toMillis(minutes));
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        // Runs what the resume posted, such as showing the interstitial, before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    private static boolean interstitialShown() {
        // Only the latest dialog is looked at, and it counts only while it is showing and carries
        // the ad's text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && AppRun.withText(dialog.getWindow().getDecorView(), "广告 956000004") != null;
    }
}
