// Stand-in for the ad SDK's express (self-rendering) ad, also a native ad turned into a banner.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
    private TTAdDislike dislike;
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
        dislike = new TTAdDislike(activity);
        dislike.setDislikeInteractionCallback(callback);
    }

    /** The dialog that the dislike callback set before hears. */
    public TTAdDislike getDislikeDialog(Activity activity) {
        if (dislike == null) dislike = new TTAdDislike(activity);
        return dislike;
    }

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
        } else {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(plainView("TTNativeExpressAd", Color.rgb(0x2E, 0x7D, 0x32)));
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 8, 24, 8);
            close.setOnClickListener(v -> {
                if (dislike != null) dislike.showDislikeDialog();
            });
            frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
            view = frame;
        }
        if (view == null) return null;
        View shown = view;
        (nativeAd != null ? view : ((FrameLayout) view).getChildAt(0)).setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(shown, 1);
            runDownload();
        });
        onFirstAttach(view, () -> {
            if (listener != null) listener.onAdShow(shown, 1);
        });
        return view;
    }

    public void destroy() {
        view = null;
        listener = null;
    }
}
