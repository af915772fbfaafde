// Stand-in for the ad SDK's init config: the stand-in keeps only the privacy controller.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final Builder builder;

    private TTAdConfig(Builder builder) {
        this.builder = builder;
    }

    public TTCustomController getCustomController() {
        return builder.customController;
    }

    public static final class Builder {
        private TTCustomController customController;

        /**
         * Ignored in this stub, as are appName, debug and useMediation, though the ad SDK's init
         * uses these values.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
