/*
 * Drives the app's launch screen under Robolectric against a backend server that
 * AppRun.freshDevice starts before each test and AppRun.stop ends after it. The first-launch tests
 * click through the consent dialogs and check the stored consent. They then poll with
 * LocalApi.waitFor until UserManage holds the init settings, and hand the splash to AppRun.follow
 * with the screen expected next. The later-launch tests first edit the server's init answer, store
 * consent and sign in. The splashAdThenMain helper then follows the splash to the ad screen of
 * each splashAdType and on to MainActivity.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.util.PrivacyHelper;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.dialog.PrivacyConfirmDialog;
import com.caldedor.shortplay.dialog.PrivacyDialog;
import com.caldedor.shortplay.widger.AdxSplashView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's splash: the privacy consent on a first launch, the init fetch, and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Set anew by start for each test; its url() prefixes the consent pages, and init() returns
     * the JSON object that the ad tests edit before a launch.
     */
    private BackendServer server;

    @After
    public void stop() {
        AppRun.stop();
    }

    @Before
    public void start() throws Exception {
        server = AppRun.freshDevice();
    }

    /**
     * Idles the main looper so any pending dialog show takes place, then returns ShadowDialog's
     * latest dialog and fails if it is not showing; with nothing newer shown, a later call returns
     * the same dialog.
     */
    private static Dialog shownDialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstLaunchAgreeStoresConsentFetchesInitAndOpensLogin() throws Exception {
        Activity splash = AppRun.launch();
        Dialog privacy = shownDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        TextView links = privacy.findViewById(R.id.tv_privacy);
        // Every clickable span in the consent text is clicked in turn, and each click must start
        // an activity whose url extra points at this server's agreement or privacy page, a page
        // that answers HTTP 200.
        for (ClickableSpan link : ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)) {
            link.onClick(links);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop reads the intent its own click started.
            String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
            assertTrue(url, url.startsWith(server.url()) && url.matches(".*/(agreement|privacy)\\.html"));
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }

        // Consent is asserted right after the click, while the init settings are polled for
        // separately afterwards.
        privacy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(PrivacyHelper.isAgree());
        // The route to LoginActivity is only expected once the init answer sits in UserManage.
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        AppRun.follow(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeAsksAgainItsLinkGoesBackAndDisagreeAgainClosesTheApp() throws Exception {
        Activity splash = AppRun.launch();
        // Declining the first dialog makes the confirm dialog the latest one on screen.
        shownDialog().findViewById(R.id.tv_cancel).performClick();
        Dialog confirm = shownDialog();
        assertTrue(confirm instanceof PrivacyConfirmDialog);

        TextView link = confirm.findViewById(R.id.content_top);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // The first span of the confirm dialog's text goes back: the confirm dialog closes and
        // PrivacyDialog shows again.
        assertFalse(confirm.isShowing());
        Dialog again = shownDialog();
        assertTrue(again instanceof PrivacyDialog);

        again.findViewById(R.id.tv_cancel).performClick();
        // The second decline brings up the confirm dialog again, and its cancel finishes the
        // splash with no consent stored.
        shownDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyHelper.isAgree());
    }

    @Test
    public void agreeInTheConfirmDialogContinuesToLogin() throws Exception {
        Activity splash = AppRun.launch();
        shownDialog().findViewById(R.id.tv_cancel).performClick();
        // Confirming in the second dialog stores consent and continues, the same as the first
        // dialog's confirm.
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(PrivacyHelper.isAgree());
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        AppRun.follow(splash, LoginActivity.class);
    }

    /** A signed-in user's later launch, the init answering the splash ad type: the splash, once it has the init. */
    private Activity laterLaunch(int splashAdType) throws Exception {
        // Edits the init answer before launch so the splash reads this splashAdType from it.
        server.init().addProperty("splashAdType", splashAdType);
        // Stored consent and a signed-in user mean no dialog is shown, which the null latest
        // dialog then checks.
        PrivacyHelper.putPrivacy(true);
        AppRun.signIn();
        Activity splash = AppRun.launch();
        assertNull(ShadowDialog.getLatestDialog());
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        return splash;
    }

    @Test
    public void laterLaunchWithoutAGroMoreSplashIdGoesStraightToTheMainScreen() throws Exception {
        // Type 2 with no GroMore SplashAdId in the init goes straight to MainActivity; the last
        // test sets the id and reaches MediationSplashActivity instead.
        Activity splash = laterLaunch(2);
        AppRun.follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** The splash opens the ad screen of the type, which shows its ad and, once the ad ends, the main screen. */
    private void splashAdThenMain(int splashAdType, Class<? extends Activity> screen, Predicate<View> ad) throws Exception {
        // Waits until the ad predicate holds on the ad screen's decor view, then advances the main
        // looper 6 seconds so the ad screen's timed steps due in that span run before MainActivity
        // is expected.
        Activity shown = AppRun.follow(laterLaunch(splashAdType), screen);
        View decor = shown.getWindow().getDecorView();
        LocalApi.waitFor(() -> ad.test(decor));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        AppRun.follow(shown, MainActivity.class);
    }

    @Test
    public void topOnSplashShowsItsAdThenTheMainScreen() throws Exception {
        // Type 0 opens TopOnSplashAdActivity, whose ad shows text carrying b600000002.
        splashAdThenMain(0, TopOnSplashAdActivity.class, screen -> AppRun.withText(screen, "开屏广告 b600000002") != null);
    }

    @Test
    public void csjSplashShowsItsAdThenTheMainScreen() throws Exception {
        // Type 1 opens CSJSplashADActivity, whose ad shows text carrying 887000001.
        splashAdThenMain(1, CSJSplashADActivity.class, screen -> AppRun.withText(screen, "开屏广告 887000001") != null);
    }

    @Test
    public void ownAdxSplashShowsTheServersAdAndPingsItsImpression() throws Exception {
        // Type 3 opens AdxSplashActivity, and the test also needs the server to have logged an
        // impress event.
        splashAdThenMain(3, AdxSplashActivity.class, screen -> AppRun.shows(screen, AdxSplashView.class)
                && server.adxEvents().contains("impress"));
    }

    /** Skipping the own-ADX splash opens the main screen once: the skip ends the splash's countdown. */
    @Test
    public void skippingTheOwnAdxSplashOpensTheMainScreenOnce() throws Exception {
        Activity shown = AppRun.follow(laterLaunch(3), AdxSplashActivity.class);
        View decor = shown.getWindow().getDecorView();
        LocalApi.waitFor(() -> AppRun.shows(decor, AdxSplashView.class));
        // The skip opens MainActivity at once; after 6 more seconds no second start is queued, so
        // the timed route to the main screen did not also fire.
        decor.findViewById(R.id.tv_skip).performClick();
        AppRun.follow(shown, MainActivity.class);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(shown).getNextStartedActivity());
    }

    /** The own ADX without its app id: TopOn's splash in its place, and the own one gone for good. */
    @Test
    public void ownAdxSplashWithoutItsAppIdHandsOverToTopOn() throws Exception {
        // An empty ADX appid in the init makes AdxSplashActivity start TopOnSplashAdActivity and
        // finish instead of showing its own ad.
        server.init().getAsJsonObject("ad").getAsJsonObject("adx").addProperty("appid", "");
        Activity adx = AppRun.follow(laterLaunch(3), AdxSplashActivity.class);
        assertEquals(TopOnSplashAdActivity.class.getName(), shadowOf(adx).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adx.isFinishing());
        // Five seconds later nothing else has been started from the finished ADX screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(adx).getNextStartedActivity());
    }

    @Test
    public void groMoreSplashShowsItsAdThenTheMainScreen() throws Exception {
        // Type 2 reaches the mediation screen only with this id set; without it the splash goes to
        // the main screen, as the earlier test shows.
        server.init().getAsJsonObject("ad").getAsJsonObject("gromore").addProperty("SplashAdId", "102000001");
        splashAdThenMain(2, MediationSplashActivity.class, screen -> AppRun.withText(screen, "开屏广告 102000001") != null);
    }
}
