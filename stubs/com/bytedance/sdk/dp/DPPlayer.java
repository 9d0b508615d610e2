package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the short-drama SDK stand-in: the player widget. Its fragment shows the current
 * episode as a plain placeholder that "plays" for EPISODE_MS and then moves on (a drama to its
 * next episode, the draw feed to its next drama); a tap moves on at once, like a swipe. It plays
 * when the fragment resumes, pauses with it, and reports page change, play, pause, continue,
 * completion and over to the app's listener. Before a drama episode plays it asks isNeedBlock;
 * a blocked episode waits for showAdIfNeeded's callback.
 */
public final class DPPlayer implements IDPWidget {
    /**
     * A fixed 60 s per episode; the real player finishes an episode when its video ends.
     */
    public static final long EPISODE_MS = 60_000;
    private static final int PLAY = 0, PAUSE = 1, CONTINUE = 2, COMPLETION = 3, OVER = 4;
    private final boolean detail;
    private final List<DPDrama> feed;
    private final IDPDramaListener dramaListener;
    private final IDPDrawListener drawListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable done = this::complete;
    private final EpisodeFragment fragment = new EpisodeFragment();
    /** The episode index (from 1) of a drama, or the position in the draw feed. */
    private int pos;
    private boolean started, playing, paused, waiting, destroyed;
    private long left, since;

    DPPlayer(DPDrama drama, int index, IDPDramaListener listener) {
        detail = true;
        feed = drama == null ? Collections.emptyList() : Collections.singletonList(drama);
        pos = Math.max(1, index);
        dramaListener = listener;
        drawListener = null;
        fragment.player = this;
    }

    DPPlayer(List<DPDrama> feed, IDPDrawListener listener) {
        detail = false;
        this.feed = feed;
        dramaListener = null;
        drawListener = listener;
        fragment.player = this;
    }

    static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF263238);
        return view;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (!detail || feed.isEmpty() || index < 1 || index > feed.get(0).total) return;
        if (!started) pos = index;
        else if (index != pos || !(playing || paused)) go(index);
    }

    @Override
    public void destroy() {
        destroyed = true;
        playing = paused = false;
        handler.removeCallbacksAndMessages(null);
    }

    private DPDrama drama() {
        return feed.get(detail ? 0 : pos);
    }

    private int index() {
        return detail ? pos : 1;
    }

    private Map<String, Object> map() {
        return DPCatalog.map(drama(), index());
    }

    void resume() {
        if (destroyed || feed.isEmpty()) return;
        if (!started) {
            started = true;
            if (drawListener != null) {
                drawListener.onDPRequestStart(null);
                List<Map<String, Object>> list = new ArrayList<>();
                for (DPDrama d : feed) list.add(DPCatalog.map(d, 1));
                drawListener.onDPRequestSuccess(list);
            }
            go(pos);
        } else if (paused) {
            paused = false;
            playing = true;
            since = SystemClock.uptimeMillis();
            handler.postDelayed(done, left);
            fire(CONTINUE);
            show();
        }
    }

    void pause() {
        if (!playing) return;
        playing = false;
        paused = true;
        handler.removeCallbacks(done);
        left -= SystemClock.uptimeMillis() - since;
        fire(PAUSE);
        show();
    }

    /** Moves on: a drama to its next episode (none after the last), the feed to its next drama. */
    void next() {
        if (destroyed || feed.isEmpty() || !started) return;
        if (!detail) go((pos + 1) % feed.size());
        else if (pos < drama().total) go(pos + 1);
    }

    private void go(int to) {
        if (playing || paused) {
            handler.removeCallbacks(done);
            fire(OVER);
            playing = paused = false;
        }
        pos = to;
        waiting = false;
        Map<String, Object> m = map();
        if (dramaListener != null) {
            dramaListener.onDPPageChange(index(), m);
            if (dramaListener.isNeedBlock(drama(), index(), m)) {
                waiting = true;
                show();
                dramaListener.showAdIfNeeded(drama(), () -> {
                    if (waiting && pos == to && !destroyed) play();
                }, m);
                return;
            }
        }
        play();
    }

    private void play() {
        waiting = false;
        playing = true;
        left = EPISODE_MS;
        since = SystemClock.uptimeMillis();
        DPCatalog.played(drama(), index());
        fire(PLAY);
        handler.postDelayed(done, left);
        show();
    }

    private void complete() {
        playing = false;
        fire(COMPLETION);
        show();
        next();
    }

    private void fire(int what) {
        Map<String, Object> m = map();
        if (dramaListener != null) {
            if (what == PLAY) dramaListener.onDPVideoPlay(m);
            else if (what == PAUSE) dramaListener.onDPVideoPause(m);
            else if (what == CONTINUE) dramaListener.onDPVideoContinue(m);
            else if (what == COMPLETION) dramaListener.onDPVideoCompletion(m);
            else dramaListener.onDPVideoOver(m);
        }
        if (drawListener != null) {
            if (what == PLAY) drawListener.onDPVideoPlay(m);
            else if (what == PAUSE) drawListener.onDPVideoPause(m);
            else if (what == CONTINUE) drawListener.onDPVideoContinue(m);
            else if (what == COMPLETION) drawListener.onDPVideoCompletion(m);
            else drawListener.onDPVideoOver(m);
        }
    }

    private void show() {
        TextView text = fragment.text;
        if (text == null) return;
        if (feed.isEmpty()) {
            text.setText("没有这部短剧");
            return;
        }
        DPDrama d = drama();
        text.setText("《" + d.title + "》\n第" + index() + "集 / 共" + d.total + "集"
                + (waiting ? "\n待解锁" : paused ? "\n暂停" : playing ? "\n播放中" : ""));
    }

    /** The widget's fragment: the placeholder of the current episode. */
    public static class EpisodeFragment extends Fragment {
        DPPlayer player;
        TextView text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            text = placeholder(requireContext(), "");
            text.setOnClickListener(v -> {
                if (player != null) player.next();
            });
            if (player != null) player.show();
            return text;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            text = null;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (player != null) player.resume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (player != null) player.pause();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (player == null) return;
            if (hidden) player.pause();
            else player.resume();
        }
    }
}
