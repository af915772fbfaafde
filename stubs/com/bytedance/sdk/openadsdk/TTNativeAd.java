// Stand-in for the ad SDK's native ad: plain material the caller lays out itself.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;

import java.util.Arrays;
import java.util.List;

public class TTNativeAd extends StandInAd implements IMediationNativeAdInfo {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final int imageMode;

    TTNativeAd(Context context, AdSlot adSlot, int imageMode) {
        super(context, adSlot);
        this.imageMode = imageMode;
    }

    @Override
    public int getAdImageMode() {
        return imageMode;
    }

    /**
     * Title, description and image URLs are fixed text built from the code id and image mode,
     * where the ad SDK returns the served ad's material.
     */
    @Override
    public String getTitle() {
        return "测试广告 " + adSlot.getCodeId();
    }

    @Override
    public String getDescription() {
        return "广告素材模式 " + imageMode;
    }

    @Override
    public String getSource() {
        return "stand-in";
    }

    @Override
    public String getActionText() {
        return "下载";
    }

    @Override
    public String getImageUrl() {
        return "stand-in://image/" + imageMode;
    }

    @Override
    public List<String> getImageList() {
        return Arrays.asList(getImageUrl() + "/1", getImageUrl() + "/2", getImageUrl() + "/3");
    }

    /** Clicks on the given views reach the listener (and run a download); showing the container is onAdShow. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                listener.onAdClicked(v, this);
                runDownload();
            });
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> {
                    listener.onAdCreativeClick(v, this);
                    runDownload();
                });
            }
        }
        if (container.isAttachedToWindow()) post(() -> listener.onAdShow(this));
        else onFirstAttach(container, () -> listener.onAdShow(this));
    }
}
