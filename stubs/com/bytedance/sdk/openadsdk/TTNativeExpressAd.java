// Stand-in for the ad SDK's express (self-rendering) ad, also a native ad turned into a banner.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;

public class TTNativeExpressAd extends StandInAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final TTNativeAd nativeAd;
    private ExpressAdInteractionListener listener;
    private View view;

    /** nativeAd is the material of a native ad loaded for a banner, else null. */
    TTNativeExpressAd(Context context, AdSlot adSlot, TTNativeAd nativeAd) {
        super(context, adSlot);
        this.nativeAd = nativeAd;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        getDislikeDialog(activity).setDislikeInteractionCallback(callback);
    }

    /**
     * Nothing is fetched or laid out: a successful render reports a fixed 360 by 240, where the ad
     * SDK reports the size of the rendered ad.
     */
    public void render() {
        post(() -> {
            View v = getExpressAdView();
            if (listener == null) return;
            if (v == null) listener.onRenderFail(null, "no banner view for image mode "
                    + nativeAd.getAdImageMode(), 4002);
            else listener.onRenderSuccess(v, 360, 240);
        });
    }

    /** A native ad's view comes from the banner listener; else a plain label with a close mark. */
    public View getExpressAdView() {
        if (view != null) return view;
        MediationNativeToBannerListener toBanner = adSlot.getMediationNativeToBannerListener();
        if (nativeAd != null) {
            view = toBanner.getMediationBannerViewFromNativeAd(nativeAd);
            if (view == null) return null;
            view.setOnClickListener(v -> clicked());
        } else {
            view = expressView("TTNativeExpressAd", Color.rgb(0x2E, 0x7D, 0x32), this::clicked);
        }
        View shown = view;
        onFirstAttach(view, () -> {
            if (listener != null) listener.onAdShow(shown, 1);
        });
        return view;
    }

    private void clicked() {
        if (listener != null) listener.onAdClicked(view, 1);
        runDownload();
    }

    public void destroy() {
        view = null;
        listener = null;
    }
}
