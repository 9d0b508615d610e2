package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedor.basemodel.bean.Record;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.dialog.RedRainRewardGiveUpPop;
import com.caldedor.shortplay.dialog.RedRainRewardPop;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The red-envelope rain, opened from the earn tab's red-rain card. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeRainActivityTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    /** From the launcher to the earn tab and its red-rain card. */
    private static RedEnvelopeRainActivity openRain() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 2);
        // The envelopes fall by animation; frames then run only as the looper's clock moves.
        ShadowChoreographer.setPaused(true);
        main.findViewById(R.id.cl_turntable_red).performClick();
        return AppRun.follow(main, RedEnvelopeRainActivity.class);
    }

    /** Runs the main looper's clock on by whole seconds, a second at a time, as the rain's ticks count them. */
    private static void runFor(int seconds) {
        // One second per step, so each per-second tick of the rain runs in turn and none is
        // skipped.
        for (int i = 0; i < seconds; i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Waits for the next envelope to drop (they drop on the app's own timer) and lets a frame start its fall; a shown one, in either lane. */
    private static ImageView nextEnvelope(RedEnvelopeRainActivity rain) throws InterruptedException {
        ViewGroup left = rain.findViewById(R.id.fl_danmu1), right = rain.findViewById(R.id.fl_danmu2);
        // Count what is already there, so that only a new child counts as a new drop.
        int dropped = left.getChildCount() + right.getChildCount();
        // The drop reaches the main looper behind the next frame, which a paused Choreographer draws only as the clock moves.
        LocalApi.waitFor(() -> {
            // Each poll moves the clock 20 ms. That lets the paused Choreographer draw a frame, so
            // the posted drop runs.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return left.getChildCount() + right.getChildCount() > dropped;
        });
        // One more 20 ms frame starts the new envelope's fall.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ImageView envelope = AppRun.find(left, ImageView.class);
        // Drops land in either lane; the left lane is checked first.
        return envelope != null ? envelope : AppRun.find(right, ImageView.class);
    }

    /** Countdown, envelopes tapped during the rain are counted, and after the rain a video claims their points into the wallet. */
    @Test
    public void tappedEnvelopesAreCountedAndClaimedAfterAVideo() throws Exception {
        RedEnvelopeRainActivity rain = openRain();
        assertEquals(View.VISIBLE, rain.findViewById(R.id.ll_countdown).getVisibility());
        // The start countdown is over within 4 seconds.
        runFor(4);
        assertEquals(View.GONE, rain.findViewById(R.id.ll_countdown).getVisibility());

        for (int i = 0; i < 2; i++) {
            nextEnvelope(rain).performClick();
            // A second between taps, so the second envelope is a new drop.
            runFor(1);
        }
        assertEquals("2", ((TextView) rain.findViewById(R.id.tv_red_num)).getText().toString());
        // 35 more seconds run the rain out, leaving 0s on its timer.
        runFor(35);
        ShadowChoreographer.setPaused(false); // the rain is over: frames may run as they come again
        View screen = rain.getWindow().getDecorView();
        LocalApi.waitFor(() -> AppRun.shows(screen, RedRainRewardPop.class));
        // Points per envelope come from the server's rules, times the two envelopes tapped.
        int points = 2 * user.server().rules().get("rainPoints").getAsInt();
        assertEquals("剩余时间：0s", ((TextView) rain.findViewById(R.id.tv_last_time)).getText().toString());
        RedRainRewardPop pop = AppRun.find(screen, RedRainRewardPop.class);
        assertEquals(String.valueOf(points), ((TextView) pop.findViewById(R.id.tv_specie)).getText().toString());

        pop.findViewById(R.id.tv_receive).performClick();
        AppRun.watchRewardVideo();
        TextView state = pop.findViewById(R.id.tv_receive_state);
        LocalApi.waitFor(() -> "奖励已领取".equals(state.getText().toString()));
        List<Record> wallet = ApiFactory.getApi().user_transactions(1).blockingFirst().getData().getList();
        assertEquals("red_rain", wallet.get(0).getSource());
        // The newest record is the rain's. The balance is the record before it plus the points
        // claimed.
        assertEquals(wallet.get(1).getBalance() + points, AppRun.balance());
    }

    /** Back during the rain asks whether to give up; that popup closed with back, the rain goes on. */
    @Test
    public void theGiveUpPopupClosedWithBackLetsTheRainGoOn() throws Exception {
        RedEnvelopeRainActivity rain = openRain();
        // After 6 seconds the 4-second countdown is over and the rain is running.
        runFor(6);
        rain.onBackPressed();
        ShadowLooper.idleMainLooper();
        RedRainRewardGiveUpPop pop = AppRun.find(rain.getWindow().getDecorView(), RedRainRewardGiveUpPop.class);
        // A back key-up on the popup closes it without giving up.
        pop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        String left = AppRun.text(rain.getWindow().getDecorView(), R.id.tv_last_time);
        runFor(2);
        // The timer still moves, so closing the popup let the rain go on.
        assertNotEquals(left, AppRun.text(rain.getWindow().getDecorView(), R.id.tv_last_time));
    }
}
