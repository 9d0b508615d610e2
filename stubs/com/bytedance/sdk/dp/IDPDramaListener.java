package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the short-drama SDK's drama-detail listener. Each map describes the episode:
 * drama_id, index, total, status, title, cover_image, desc, script_name, script_author.
 */
public interface IDPDramaListener {
    interface Callback {
        /** Unlocks the blocked episode, which then plays. */
        void onDramaRewardArrived();
    }

    default void onDPPageChange(int index, Map<String, Object> map) {
    }

    default void onDPVideoPlay(Map<String, Object> map) {
    }

    default void onDPVideoPause(Map<String, Object> map) {
    }

    default void onDPVideoContinue(Map<String, Object> map) {
    }

    default void onDPVideoCompletion(Map<String, Object> map) {
    }

    /** The episode was left before it completed. */
    default void onDPVideoOver(Map<String, Object> map) {
    }

    /** Asked before an episode plays; true holds it until showAdIfNeeded's callback unlocks it. */
    default boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    default void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }
}
