// Stand-in for the ad SDK's draw (full-height video feed) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;

public class TTDrawFeedAd extends TTFeedAd {
    public interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }

    private DrawVideoListener drawVideoListener;

    TTDrawFeedAd(Context context, AdSlot adSlot) {
        super(context, adSlot, 15);
    }

    public void setDrawVideoListener(DrawVideoListener listener) {
        drawVideoListener = listener;
    }

    /**
     * This stub never fires onClickRetry; the SDK fires it on retry taps.
     */
    @Override
    void clicked() {
        if (drawVideoListener != null) drawVideoListener.onClick();
    }

    @Override
    int viewColor() {
        return Color.rgb(0x6A, 0x1B, 0x9A);
    }
}
