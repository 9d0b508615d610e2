package com.bytedance.sdk.dp;

/**
 * Stand-in for the short-drama SDK's drama-card parameters. The placeholder card has no sound,
 * so only its width and click matter.
 */
public class DPWidgetDramaCardParams {
    int widthDp;
    ClickListener clickListener;

    public interface ClickListener {
        void onClick();
    }

    public static DPWidgetDramaCardParams obtain() {
        return new DPWidgetDramaCardParams();
    }

    public DPWidgetDramaCardParams width(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    public DPWidgetDramaCardParams hideSoundButton(boolean hide) {
        return this;
    }

    public DPWidgetDramaCardParams hideReplayButton(boolean hide) {
        return this;
    }

    public DPWidgetDramaCardParams muteDefault(boolean mute) {
        return this;
    }

    public DPWidgetDramaCardParams looping(boolean looping) {
        return this;
    }

    public DPWidgetDramaCardParams autoPlay(boolean autoPlay) {
        return this;
    }

    public DPWidgetDramaCardParams clickListener(ClickListener listener) {
        clickListener = listener;
        return this;
    }
}
