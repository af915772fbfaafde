// Stand-in for the ad SDK's full-screen (and interstitial full) video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

public class TTFullScreenVideoAd extends StandInAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot adSlot) {
        super(context, adSlot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays no video: onVideoComplete runs on the next main-looper turn after showing, not when a
     * video ends as in the ad SDK.
     */
    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        showFullScreen(activity, plainView("TTFullScreenVideoAd", Color.rgb(0xC6, 0x28, 0x28)), l::onAdVideoBarClick,
                l::onAdClose, l::onAdShow, l::onVideoComplete);
    }
}
