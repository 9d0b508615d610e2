/*
 * GSY standard video player that uses its own layout and wires that layout's back control to close
 * the hosting activity.
 */
package com.caldedor.basemodel.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.caldedor.basemodel.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RedStandardGSYVideoPlayer extends StandardGSYVideoPlayer {
    public RedStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public RedStandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public RedStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // R.id.back must be in the layout that getLayoutId returns. The click finishes the screen
        // only when the view's context is an Activity; otherwise it does nothing.
        findViewById(R.id.back).setOnClickListener(view -> {
            if (getContext() instanceof Activity){
                ((Activity) getContext()).finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard_red;
    }
}
