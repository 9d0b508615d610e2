package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.bean.DramaHistoryListBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.dialog.UnlockGatherPopupViewV5;
import com.caldedor.shortplay.dialog.UnlockSuccessPopView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drama detail as the episode picker opens it, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.freshDevice();
        AppRun.agreedAndStarted();
        AppRun.signIn();
    }

    @After
    public void stop() {
        // Runs after every test, failed or not, so each test starts on a new backend.
        AppRun.stop();
    }

    private static List<Integer> unlocked(long drama) {
        // A list of episode indexes, so the comparison below checks order as well as members.
        return ApiFactory.getApi().viewRecord(drama).blockingFirst().getData().stream()
                .map(DramaHistoryListBean::getEpisode_index).collect(Collectors.toList());
    }

    private static DramaDetailActivity open(int episode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class)
                .putExtra(DramaDetailActivity.KEY_DRAMA, "1001").putExtra(DramaDetailActivity.KEY_SWITCH_INDEX, episode);
        // setup() takes the activity through create, start and resume, so the episode starts at
        // once.
        return Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
    }

    /** The drama and episode the server's watch history has last. */
    private static String lastWatched() {
        List<DramaHistoryListBean> list = ApiFactory.getApi().getDramaHistory().blockingFirst().getData().list;
        // An empty history gives "", so waitFor keeps polling instead of failing on get(0).
        return list.isEmpty() ? "" : list.get(0).getEpisode_id() + "/" + list.get(0).getEpisode_index();
    }

    @Test
    public void aLockedEpisodeUnlocksAfterTheVideoIsClosed() throws Exception {
        // Episode 6 is the first one past the five free episodes.
        DramaDetailActivity detail = open(6);
        View screen = detail.getWindow().getDecorView();
        // The popups are searched in the decor view, since they are not part of the activity's
        // content.
        LocalApi.waitFor(() -> AppRun.shows(screen, UnlockGatherPopupViewV5.class));
        screen.findViewById(R.id.ll_unlock).performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> AppRun.shows(screen, UnlockSuccessPopView.class));
        // The five free episodes and the three the video unlocked, from the one that was locked.
        LocalApi.waitFor(() -> unlocked(1001).equals(List.of(1, 2, 3, 4, 5, 6, 7, 8)));
    }

    @Test
    public void eachEpisodeShownIsRecordedInTheWatchHistory() throws Exception {
        DramaDetailActivity detail = open(1);
        LocalApi.waitFor(() -> lastWatched().equals("1001/1"));
        // A tap on the player goes on to the next episode, as a swipe does.
        detail.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().performClick();
        LocalApi.waitFor(() -> lastWatched().equals("1001/2"));
        assertEquals("第2集", ((TextView) detail.findViewById(R.id.tv_index)).getText().toString());
    }

    /** Every 30 s of play the server adds a red packet; its fourth answer turns the label to 去领取, which claims them into the wallet after a video. */
    @Test
    public void playTimeCollectsRedPacketsAndTheFullLabelClaimsThem() throws Exception {
        DramaDetailActivity detail = open(1);
        ViewGroup ring = detail.findViewById(R.id.fl_red_pic);
        TextView current = detail.findViewById(R.id.tv_current);
        TextView all = detail.findViewById(R.id.tv_all);
        // The ring's picture marks the packet loop as running.
        LocalApi.waitFor(() -> ring.getChildCount() > 0);
        // Second by second of play; the packet picture leaves its ring while a packet is asked for, until answered.
        for (int s = 0; s < 300 && !"去领取".contentEquals(all.getText()); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (ring.getChildCount() == 0) LocalApi.waitFor(() -> ring.getChildCount() > 0);
        }
        assertEquals("去领取", all.getText().toString());
        // The label turned at the server's fourth packet.
        assertEquals(4, ApiFactory.getApi().list_drama_red().blockingFirst().getData().getNum());

        detail.findViewById(R.id.ll_red).performClick();
        AppRun.watchRewardVideoToItsEnd();
        // Read after the video ends but before it is closed, since closing is what claims the
        // packets; the difference is what the toast must show.
        int before = AppRun.balance();
        AppRun.closeRewardVideo();
        LocalApi.waitFor(() -> "0/3".equals(current.getText() + "" + all.getText()));
        // tv_experience is in basemodel's R and the toast's view sits in the decor view.
        TextView points = detail.getWindow().getDecorView().findViewById(com.caldedor.basemodel.R.id.tv_experience);
        assertEquals(String.valueOf(AppRun.balance() - before), points.getText().toString());
    }

    /** Seconds of play pass while the packet asked for at 30 s is unanswered: it is asked for once. */
    @Test
    public void aPacketIsAskedForOnceWhileItsAnswerIsPending() throws Exception {
        DramaDetailActivity detail = open(1);
        ViewGroup ring = detail.findViewById(R.id.fl_red_pic);
        LocalApi.waitFor(() -> ring.getChildCount() > 0);
        // One 35 s step passes the 30 s mark once; the wait after it lets the pending answer come
        // back.
        ShadowLooper.idleMainLooper(35, TimeUnit.SECONDS);
        LocalApi.waitFor(() -> ring.getChildCount() > 0);
        // One packet only: the seconds that passed while it was pending asked nothing more.
        assertEquals(1, ApiFactory.getApi().list_drama_red().blockingFirst().getData().getNum());
    }

    /** A packet the server refuses leaves the ring going, and the next 30 s of play ask again. */
    @Test
    public void aRefusedPacketIsAskedForAgainAfterTheNext30Seconds() throws Exception {
        // With dramaRedMax 0 the packet asked for at 30 s is refused.
        server.rules().addProperty("dramaRedMax", 0);
        DramaDetailActivity detail = open(1);
        ViewGroup ring = detail.findViewById(R.id.fl_red_pic);
        LocalApi.waitFor(() -> ring.getChildCount() > 0);
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // A second of play per check until the refused request is answered and the picture is
        // back.
        LocalApi.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return ring.getChildCount() > 0;
        });
        // Raised to 4 so that the next request is granted.
        server.rules().addProperty("dramaRedMax", 4);
        // Another 31 s passes the next 30 s mark, so one packet comes in and current reads 1.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        TextView current = detail.findViewById(R.id.tv_current);
        LocalApi.waitFor(() -> "1".contentEquals(current.getText()));
    }
}
