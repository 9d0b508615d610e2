package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the CSJ/Pangle express (template) ad: render() makes a plain placeholder view of
 * the slot's express size and reports it rendered. Once on screen it reports show (and video
 * start), a tap reports a click, a long press opens the dislike choice.
 */
public class TTNativeExpressAd {
    static final String[] DISLIKE_REASONS = {"不感兴趣"};
    // Transient: the app's MyDramaBean holds one and Gson builds that bean from backend replies.
    private transient final Context context;
    private transient final AdSlot slot;
    private transient final Map<String, Object> mediaExtra = new HashMap<>();
    private transient ExpressAdInteractionListener listener;
    private transient ExpressVideoAdListener videoListener;
    private transient TextView view;
    private transient Activity dislikeActivity;
    private transient TTAdDislike.DislikeInteractionCallback dislike;
    private transient boolean shown;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediaExtra.put("request_id", UUID.randomUUID().toString());
    }

    public void render() {
        float w = slot.getExpressViewAcceptedWidth();
        float h = slot.getExpressViewAcceptedHeight();
        view = StubAds.placeholder(context, "广告 " + slot.getCodeId(), 0xFF6D4C41);
        view.setLayoutParams(new ViewGroup.LayoutParams(w > 0 ? StubAds.px(context, w) : -1,
                h > 0 ? StubAds.px(context, h) : -2));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 0);
        });
        view.setOnLongClickListener(v -> {
            if (dislike == null || dislikeActivity == null) return false;
            TTAdDislike.DislikeInteractionCallback callback = dislike;
            new AlertDialog.Builder(dislikeActivity)
                    .setItems(DISLIKE_REASONS, (d, which) -> callback.onSelected(which, DISLIKE_REASONS[which], false))
                    .setOnCancelListener(d -> callback.onCancel())
                    .show();
            callback.onShow();
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onAdShow(v, 0);
                // Only load and start are ever reported; the real SDK also reports progress, pause
                // and completion as its video plays, which never come here.
                if (videoListener != null) videoListener.onVideoAdStartPlay();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        View rendered = view;
        StubAds.main().post(() -> {
            if (videoListener != null) videoListener.onVideoLoad();
            // The size reported is the slot's requested dp size, so it is 0 when none was set,
            // unlike the real SDK, which reports the size it rendered.
            if (listener != null) listener.onRenderSuccess(rendered, w, h);
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        listener = null;
        videoListener = null;
    }

    /** A placeholder banner has a single frame, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoListener = listener;
    }

    /**
     * Ignored here; the real SDK uses it to decide whether the user can pause the ad video.
     */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislike = callback;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }
}
