package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the CSJ/Pangle rewarded video: showRewardVideoAd plays a placeholder video and
 * reports show, video complete, reward verified and arrived (the slot's reward name and amount),
 * then close when the user taps the close word or presses back. Before closing it asks the
 * play-again controller; when it allows another round, that round is reported to the play-again
 * listener with the reward the controller named.
 */
public class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";
    /** Reward type of a normal (base) reward. */
    public static final int REWARD_TYPE_DEFAULT = 0;

    private final AdSlot slot;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private RewardAdInteractionListener listener;
    private RewardAdInteractionListener againListener;
    private RewardAdPlayAgainController againController;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int nextPlayAgainCount, Callback callback);

        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        mediaExtra.put("request_id", UUID.randomUUID().toString());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        againListener = listener;
    }

    public void setRewardPlayAgainController(RewardAdPlayAgainController controller) {
        againController = controller;
    }

    /**
     * This stub drops the listener, unlike the SDK, which reports an app ad's download progress to
     * it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** An ad plays once; a second call shows nothing. */
    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) return;
        shown = true;
        play(activity, false, slot.getRewardName(), slot.getRewardAmount(), 1);
    }

    /** Each event goes to the listener set at that moment (the play-again one for extra rounds). */
    private RewardAdInteractionListener to(boolean again) {
        return again ? againListener : listener;
    }

    private void play(Activity activity, boolean again, String name, int amount, int round) {
        StubAds.playVideo(activity, "激励视频 " + slot.getCodeId(), () -> to(again).onAdShow(),
                () -> to(again).onAdVideoBarClick(), () -> {
                    to(again).onVideoComplete();
                    // Verification always passes in this stub; the SDK can report that it failed,
                    // with an error code and message.
                    to(again).onRewardVerify(true, amount, name, 0, "");
                    Bundle extra = new Bundle();
                    extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, name);
                    extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, amount);
                    extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
                    to(again).onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
                }, () -> {
                    if (againController == null || againListener == null) {
                        listener.onAdClose();
                        return;
                    }
                    againController.getPlayAgainCondition(round, b -> {
                        if (b.getBoolean("play_again_allow")) {
                            play(activity, true, b.getString("play_again_reward_name"),
                                    parseAmount(b.getString("play_again_reward_amount")), round + 1);
                        } else {
                            listener.onAdClose();
                        }
                    });
                });
    }

    /** The controller names the amount as text such as "2个"; its leading digits count. */
    private static int parseAmount(String text) {
        String digits = text == null ? "" : text.replaceAll("^\\D*(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
