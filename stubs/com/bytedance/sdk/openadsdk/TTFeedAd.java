// Stand-in for the ad SDK's feed ad: native material, or a view it renders itself.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;
    private View adView;
    private Runnable renderClick;

    TTFeedAd(Context context, AdSlot adSlot, int imageMode) {
        super(context, adSlot, imageMode);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    int viewColor() {
        return Color.rgb(0x1E, 0x88, 0xE5);
    }

    void clicked() {
    }

    /** Renders the express view: render success, then show on attach and click on tap. */
    public void render() {
        MediationExpressRenderListener listener = renderListener;
        post(() -> {
            if (listener == null) return;
            if (!getMediationManager().isExpress()) {
                listener.onRenderFail(null, "not an express ad", 4001);
                return;
            }
            View view = getAdView();
            renderClick = listener::onAdClick;
            onFirstAttach(view, listener::onAdShow);
            listener.onRenderSuccess(view, 360, 240, true);
        });
    }

    /** The rendered view of an express ad; a native ad has none. */
    public View getAdView() {
        if (adView == null && getMediationManager().isExpress()) {
            adView = expressView(getClass().getSimpleName(), viewColor(), () -> {
                if (renderClick != null) renderClick.run();
                clicked();
                runDownload();
            });
        }
        return adView;
    }
}
