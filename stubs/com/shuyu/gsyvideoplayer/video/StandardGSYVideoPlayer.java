// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here):
// plays the url through android.media.MediaPlayer on a SurfaceView in the subclass layout
// (getLayoutId) and drives its views by the library's ids (surface_container, start, back, title,
// progress, current, total, loading) and the VideoAllCallBack. The start view plays, pauses,
// resumes and replays; the seek bar and a horizontal drag on the video seek.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldedor.basemodel.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Locale;
import java.util.function.BiConsumer;

public class StandardGSYVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private String url;
    private VideoAllCallBack callback;
    private MediaPlayer player;
    private SurfaceHolder holder;
    private boolean prepared, completed, touchWiget = true, releaseWhenLossAudio = true, touchSeeking;
    private float downX;
    private int downPosition, seekTarget;
    private TextView titleView, currentView, totalView;
    private View backButton, loadingView;
    private SeekBar seekBar;
    private final Runnable tick = this::tick;
    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            if (releaseWhenLossAudio) release();
            else onVideoPause();
        }
    };

    /**
     * The fullFlag argument is ignored in this stub, so no player is ever marked full-screen,
     * whereas the library keeps it as the full-screen flag.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The layout with the player's views; subclasses give theirs. */
    public int getLayoutId() {
        // Gives 0 in this stub, so a subclass that does not override it gets only the bare
        // surface, unlike the library, which returns its standard layout.
        return 0;
    }

    private void init() {
        if (getLayoutId() != 0) inflate(getContext(), getLayoutId(), this);
        ViewGroup surfaceContainer = findViewById(R.id.surface_container);
        SurfaceView surface = new SurfaceView(getContext());
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                holder = h;
                if (player != null) player.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                holder = null;
                if (player != null) player.setDisplay(null);
            }
        });
        (surfaceContainer != null ? surfaceContainer : this).addView(surface, 0, new LayoutParams(-1, -1));
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        currentView = findViewById(R.id.current);
        totalView = findViewById(R.id.total);
        loadingView = findViewById(R.id.loading);
        seekBar = findViewById(R.id.progress);
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(this);
        View start = findViewById(R.id.start);
        if (start != null) start.setOnClickListener(v -> clickStart());
    }

    /**
     * cacheWithPlay is ignored in this stub and nothing is cached, unlike the library, which can
     * cache the video while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        if (titleView != null) titleView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callback) {
        this.callback = callback;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public View getBackButton() {
        return backButton;
    }

    /**
     * Gives this view in this stub, which has no full-screen window, while the library gives the
     * full-screen player when one is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void startPlayLogic() {
        release();
        emit(VideoAllCallBack::onStartPrepared);
        if (loadingView != null) loadingView.setVisibility(VISIBLE);
        // Each view builds its own MediaPlayer and only repoints the manager's mute target, so
        // starting one view does not stop another, unlike the library, where all players share the
        // manager's single player.
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        GSYVideoManager.instance().mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
            p.setVolume(volume, volume);
            p.start();
            if (loadingView != null) loadingView.setVisibility(INVISIBLE);
            if (totalView != null) totalView.setText(time(p.getDuration()));
            ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE))
                    .requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            tick();
            emit(VideoAllCallBack::onPrepared);
        });
        mp.setOnCompletionListener(p -> {
            completed = true;
            removeCallbacks(tick);
            if (seekBar != null) seekBar.setProgress(100);
            emit(VideoAllCallBack::onAutoComplete);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            emit(VideoAllCallBack::onPlayError);
            return true;
        });
        try {
            mp.setDataSource(url);
            if (holder != null) mp.setDisplay(holder);
            mp.prepareAsync();
        } catch (Exception e) {
            emit(VideoAllCallBack::onPlayError);
        }
    }

    private void clickStart() {
        if (player == null) {
            emit(VideoAllCallBack::onClickStartIcon);
            startPlayLogic();
        } else if (!prepared) {
            return;
        } else if (player.isPlaying()) {
            onVideoPause();
            emit(VideoAllCallBack::onClickStop);
        } else {
            emit(completed ? VideoAllCallBack::onClickStartIcon : VideoAllCallBack::onClickResume);
            if (completed) player.seekTo(0);
            completed = false;
            player.start();
            tick();
        }
    }

    public void onVideoPause() {
        removeCallbacks(tick);
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public void release() {
        removeCallbacks(tick);
        if (player == null) return;
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        if (GSYVideoManager.instance().mediaPlayer == player) GSYVideoManager.instance().mediaPlayer = null;
        player.release();
        player = null;
        prepared = completed = false;
    }

    private void tick() {
        removeCallbacks(tick);
        if (player == null || !prepared) return;
        int duration = player.getDuration(), position = player.getCurrentPosition();
        if (seekBar != null && duration > 0) seekBar.setProgress((int) (position * 100L / duration));
        if (currentView != null) currentView.setText(time(position));
        if (player.isPlaying()) postDelayed(tick, 500);
    }

    /** Shows where a drag on the video would seek to. */
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime,
                                      long totalTimeDuration) {
        if (currentView != null) currentView.setText(seekTime);
        if (seekBar != null && totalTimeDuration > 0) {
            seekBar.setProgress((int) (seekTimePosition * 100 / totalTimeDuration));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int duration = prepared ? player.getDuration() : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = prepared ? player.getCurrentPosition() : 0;
                touchSeeking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (touchWiget && duration > 0 && getWidth() > 0
                        && (touchSeeking || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    touchSeeking = true;
                    removeCallbacks(tick);
                    seekTarget = Math.max(0, Math.min(duration, downPosition + (int) (dx / getWidth() * duration)));
                    showProgressDialog(dx, time(seekTarget), seekTarget, time(duration), duration);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchSeeking && prepared) {
                    player.seekTo(seekTarget);
                    tick();
                    emit(VideoAllCallBack::onTouchScreenSeekPosition);
                } else {
                    emit(VideoAllCallBack::onClickBlank);
                }
                break;
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && prepared && currentView != null) {
            currentView.setText(time((int) ((long) progress * player.getDuration() / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        removeCallbacks(tick);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!prepared) return;
        player.seekTo((int) ((long) seekBar.getProgress() * player.getDuration() / 100));
        tick();
        emit(VideoAllCallBack::onClickSeekbar);
    }

    private void emit(BiConsumer<VideoAllCallBack, String> event) {
        if (callback != null) event.accept(callback, url);
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
