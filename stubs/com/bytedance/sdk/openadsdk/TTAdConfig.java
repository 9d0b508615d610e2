package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle SDK config; the stand-in reads the app id and the mediation flag. */
public final class TTAdConfig {
    private final String appId;
    private final boolean useMediation;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        useMediation = builder.useMediation;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isUseMediation() {
        return useMediation;
    }

    public static class Builder {
        private String appId;
        private boolean useMediation;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        /**
         * The options from here to build() are dropped, unlike the real SDK, which applies them,
         * for one the custom controller's limits on collected device data.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
