package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ/Pangle ad request (slot). A rewarded video pays the slot's reward; the
 * app sets none, so the slot's defaults (one "奖励") are paid.
 */
public class AdSlot {
    public static final int TYPE_SPLASH = 3;
    public static final int TYPE_REWARD_VIDEO = 7;

    private String codeId;
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;
    private int imageWidth;
    private int imageHeight;
    private String rewardName = "奖励";
    private int rewardAmount = 1;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    /** Express size in dp, or 0 when the app gave none. */
    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    /** Image size in px, or 0 when the app gave none. */
    public int getImgAcceptedWidth() {
        return imageWidth;
    }

    public int getImgAcceptedHeight() {
        return imageHeight;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        /**
         * Load type and orientation are dropped in this stub, while the real slot keeps both for
         * its request.
         */
        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressWidth = widthDp;
            slot.expressHeight = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            slot.imageWidth = widthPx;
            slot.imageHeight = heightPx;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
