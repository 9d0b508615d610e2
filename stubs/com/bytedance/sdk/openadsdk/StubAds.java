package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for the CSJ/Pangle ads SDK (also used by the TopOn stand-in); no SDK API.
 * The plain placeholders the stand-in ads show, and the main-looper handler they call back on.
 */
public final class StubAds {
    /** How long a placeholder rewarded video plays before it completes. */
    public static final long VIDEO_MS = 15_000;
    /** The word that closes a rewarded video once it has ended. */
    public static final String CLOSE = "关闭";

    private StubAds() {
    }

    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static int px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Plays a full-screen placeholder video over the activity: start at once, a click on it is
     * reported, end after VIDEO_MS; then a close word shows, and a tap on it or back closes it.
     */
    public static void playVideo(Activity activity, String text, Runnable start, Runnable click,
                                 Runnable end, Runnable close) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(activity, text, 0xFF3949AB);
        view.setOnClickListener(v -> click.run());
        TextView closeWord = placeholder(activity, CLOSE, 0xFF000000);
        closeWord.setVisibility(View.GONE);
        closeWord.setOnClickListener(v -> dialog.cancel());
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(view);
        frame.addView(closeWord, new FrameLayout.LayoutParams(px(activity, 64), px(activity, 32), Gravity.TOP | Gravity.END));
        dialog.setContentView(frame);
        dialog.setCancelable(false);
        dialog.setOnCancelListener(d -> close.run());
        dialog.show();
        Handler handler = main();
        handler.post(start);
        handler.postDelayed(() -> {
            end.run();
            closeWord.setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
        }, VIDEO_MS);
    }
}
