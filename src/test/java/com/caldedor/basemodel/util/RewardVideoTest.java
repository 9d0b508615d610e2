/*
 * Runs CSJRewardVideo and TopOnRewardVideo against the StubAds SDK and a fresh BackendServer,
 * logging every AdInterface callback as a short string in events. Each test builds an ad, may idle
 * the main looper so the load can finish, then calls showAd. play() then moves the clock past the
 * stub video's length and taps its close word. The tests assert on the order of the strings in
 * events. tracked() counts the tracking posts the server received for an event number.
 */
package com.caldedor.basemodel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.StubAds;
import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.bean.AdExperienceBean;
import com.caldedor.basemodel.bean.AdvertisementBean;
import com.caldedor.basemodel.bean.RewardBundleModel;
import com.caldedor.basemodel.myInterface.AdInterface;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A rewarded video loaded and shown through CSJRewardVideo or TopOnRewardVideo reports its life to the AdInterface. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private BackendServer server;
    private final List<String> events = new ArrayList<>();
    private final AdInterface recorder = new AdInterface() {
        public void onAdVideoBarClick() { events.add("click"); }
        public void onAdShow() { events.add("show"); }
        public void onVideoComplete() { events.add("complete"); }
        public void onRewardArrived(boolean valid, int type, Bundle extra) {
            // The reward extra is read through RewardBundleModel. With no extra info, as from
            // TopOn, the string reads amount 0 and name null.
            RewardBundleModel reward = new RewardBundleModel(extra);
            events.add("reward " + valid + " " + reward.getRewardAmount() + " " + reward.getRewardName());
        }
        public void loadError() { events.add("loadError"); }
        public void onVideoError() { events.add("error"); }
        public void onAdClose(boolean valid, AdExperienceBean bean) { events.add("close " + valid); }
        public void onVideoNetComplete(AdExperienceBean bean) { events.add("net"); }
    };

    @Before
    public void initNet() throws Exception {
        // freshDevice must run first: agreedAndStarted fetches the init settings through
        // ApiFactory, and only after freshDevice has started this server and dropped cached
        // clients.
        server = AppRun.freshDevice();
        AppRun.agreedAndStarted();
    }

    @After
    public void stopServer() {
        AppRun.stop();
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** How often the server was told of that tracking event. */
    private long tracked(int event) {
        // The server keeps each statistics post as a map. Its "event" value is compared as text,
        // so 2020 matches "2020".
        return server.statistics().stream().filter(p -> String.valueOf(event).equals(p.get("event"))).count();
    }

    private void play() {
        // One second beyond StubAds.VIDEO_MS lets the stub video finish before the close word is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StubAds.VIDEO_MS + 1000));
        AppRun.closeRewardVideo();
    }

    @Test
    public void loadedAdShowsCompletesRewardsAndCloses() {
        CSJRewardVideo video = new CSJRewardVideo(activity(), recorder, new AdvertisementBean("reward-slot", 1));
        // Idling first lets the load complete, so showAd finds the ad ready.
        shadowOf(Looper.getMainLooper()).idle();
        video.showAd("unlock");
        play();
        assertEquals(List.of("show", "complete", "reward true 1 奖励", "close true"), events);
    }

    /** Asked before the ad arrived: loading is reported at once, and the ad shows once it is in, tracked once. */
    @Test
    public void showBeforeLoadReportsLoadingThenShows() throws InterruptedException {
        CSJRewardVideo video = new CSJRewardVideo(activity(), recorder, new AdvertisementBean("reward-slot", 1));
        // There is no idle before showAd, so the load is still pending and loadError is reported
        // right away.
        video.showAd("unlock");
        assertEquals(List.of("loadError"), events);
        play();
        assertEquals(List.of("loadError", "show", "complete", "reward true 1 奖励", "close true"), events);
        // The tracking posts reach the server asynchronously. waitFor polls until event 2020 has
        // arrived once, after which 2030 must also have arrived exactly once.
        LocalApi.waitFor(() -> tracked(2020) == 1);
        assertEquals(1, tracked(2030));
    }

    /** The ad is used up by showing it: a second show only reports loading. */
    @Test
    public void secondShowReportsLoading() {
        CSJRewardVideo video = new CSJRewardVideo(activity(), recorder, new AdvertisementBean("reward-slot", 1));
        shadowOf(Looper.getMainLooper()).idle();
        video.showAd("unlock");
        play();
        // Clearing events leaves only the second show's callbacks to check.
        events.clear();
        video.showAd("unlock");
        // A full video length passes, so no show can arrive late either: loadError stays the only
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StubAds.VIDEO_MS + 1000));
        assertEquals(List.of("loadError"), events);
    }

    /** TopOn reports the reward once, without extra info, and closes with it valid. */
    @Test
    public void topOnShowsCompletesRewardsAndCloses() {
        TopOnRewardVideo video = new TopOnRewardVideo(activity(), recorder, new AdvertisementBean("topon-slot", 2));
        shadowOf(Looper.getMainLooper()).idle();
        video.showAd("unlock");
        play();
        assertEquals(List.of("show", "complete", "reward true 0 null", "close true"), events);
    }

    /** An ad answer without a TopOn slot: showing reports the failed load at once and leaves no loading popup. */
    @Test
    public void topOnWithoutASlotReportsTheLoadErrorAndNoLoading() {
        Activity activity = activity();
        TopOnRewardVideo video = new TopOnRewardVideo(activity, recorder, new AdvertisementBean("", 0));
        video.showAd("unlock");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loadError"), events);
        // The decor view is searched for a shown LoadingPopupView, so a loading popup left behind
        // fails here.
        assertFalse(AppRun.shows(activity.getWindow().getDecorView(), LoadingPopupView.class));
    }
}
