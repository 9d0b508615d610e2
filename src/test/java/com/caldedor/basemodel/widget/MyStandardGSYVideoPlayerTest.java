/*
 * Drives MyStandardGSYVideoPlayer over Robolectric's ShadowMediaPlayer, which is told each url's
 * duration or open failure beforehand. A dynamic proxy catches every VideoAllCallBack call and
 * logs it as the method name plus its first argument, which is the url. This lets the tests assert
 * on callback order. Muting goes through the shared GSYVideoManager instance, which also holds the
 * MediaPlayer the player plays through.
 */
package com.caldedor.basemodel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.caldedor.basemodel.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad player as AdxRewardActivity drives it: set up, play through MediaPlayer, mute, finish, replay, fail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyStandardGSYVideoPlayerTest {
    private final List<String> events = new ArrayList<>();

    private MyStandardGSYVideoPlayer player(String url) {
        MyStandardGSYVideoPlayer player = new MyStandardGSYVideoPlayer(RuntimeEnvironment.getApplication());
        // One lambda answers every callback method, so no callback needs its own override. The
        // value events.add returns is ignored for the void methods.
        player.setVideoAllCallBack((VideoAllCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoAllCallBack.class}, (proxy, method, args) -> events.add(method.getName() + " " + args[0])));
        player.setUp(url, true, "");
        return player;
    }

    @Test
    public void playsMutedToTheEndAndTheStartButtonReplays() {
        String url = "http://127.0.0.1/ad.mp4";
        // MediaInfo(3000, 0) gives the url a 3000 ms duration, which the total view shows as
        // 00:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Mute is set before playback starts, so the MediaPlayer starts at volume 0.
        GSYVideoManager.instance().setNeedMute(true);
        MyStandardGSYVideoPlayer player = player(url);
        player.startPlayLogic();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onStartPrepared " + url, "onPrepared " + url), events);
        assertEquals("00:03", ((TextView) player.findViewById(R.id.total)).getText().toString());
        MediaPlayer mediaPlayer = GSYVideoManager.instance().mediaPlayer;
        ShadowMediaPlayer shadow = Shadow.extract(mediaPlayer);
        assertTrue(mediaPlayer.isPlaying());
        assertEquals(0f, shadow.getLeftVolume(), 0f);

        // Turning mute off on the manager reaches the playing MediaPlayer at once: its left volume
        // goes to 1.
        GSYVideoManager.instance().setNeedMute(false);
        assertEquals(1f, shadow.getLeftVolume(), 0f);

        // 3100 ms passes the 3000 ms duration, so completion arrives as the third event, after the
        // two prepare events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("onAutoComplete " + url, events.get(2));

        player.findViewById(R.id.start).performClick();
        assertEquals("onClickStartIcon " + url, events.get(3));
        assertTrue(mediaPlayer.isPlaying());
        // The manager is shared across tests, so the current player is released at the end.
        player.getCurrentPlayer().release();
    }

    @Test
    public void aSourceThatCannotBeOpenedReportsAPlayError() {
        String url = "http://127.0.0.1/missing.mp4";
        // The shadow throws this IOException when the url is opened, so preparing fails and
        // onPlayError follows onStartPrepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("not found"));
        player(url).startPlayLogic();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onStartPrepared " + url, "onPlayError " + url), events);
    }
}
