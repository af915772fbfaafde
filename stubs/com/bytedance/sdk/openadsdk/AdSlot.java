// Stand-in for the ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;

public final class AdSlot {
    private final Builder builder;

    private AdSlot(Builder builder) {
        this.builder = builder;
    }

    public String getCodeId() {
        return builder.codeId;
    }

    public int getOrientation() {
        return builder.orientation;
    }

    /** Asking for an express view size asks for ads that render themselves. */
    public boolean isExpressAd() {
        return builder.expressWidth > 0;
    }

    public MediationNativeToBannerListener getMediationNativeToBannerListener() {
        return builder.nativeToBanner;
    }

    public static final class Builder {
        private String codeId;
        private int orientation = 1;
        private float expressWidth;
        private MediationNativeToBannerListener nativeToBanner;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** The stand-in's plain views fit any size. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            return this;
        }

        /** A native ad loaded through a banner request is turned into a view by this listener. */
        public Builder setMediationNativeToBannerListener(MediationNativeToBannerListener listener) {
            this.nativeToBanner = listener;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
