/*
 * GSY standard video player that switches to its own layout resource. Every other override only
 * calls straight through to the base class.
 */
package com.caldedor.basemodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.caldedor.basemodel.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {
    public MyStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes every argument unchanged to the base class, so the seek-progress dialog behaves as in
     * StandardGSYVideoPlayer.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    }

    @Override
    public int getLayoutId() {
        // The base player builds its controls from this layout, so the view IDs it expects must
        // exist in video_layout_standard_my.
        return R.layout.video_layout_standard_my;
    }

    /**
     * Delegates unchanged, and so does onStopTrackingTouch below, so seek-bar handling matches the
     * base class.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }
}
