// Stand-in for the KS ad SDK's load manager: each load answers its listener on the main looper
// with one ad, or the no-ad error (40003) for an empty slot id.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface Listener<T> {
        void onError(int code, String msg);

        void onLoad(List<T> ads);
    }

    public void loadFeedAd(KsScene scene, Listener<KsFeedAd> listener) {
        answer(scene, listener, new KsFeedAd());
    }

    public void loadSplashScreenAd(KsScene scene, Listener<KsSplashScreenAd> listener) {
        answer(scene, listener, new KsSplashScreenAd());
    }

    public void loadNativeAd(KsScene scene, Listener<KsNativeAd> listener) {
        answer(scene, listener, new KsNativeAd());
    }

    public void loadFullScreenVideoAd(KsScene scene, Listener<KsFullScreenVideoAd> listener) {
        answer(scene, listener, new KsFullScreenVideoAd());
    }

    public void loadDrawAd(KsScene scene, Listener<KsDrawAd> listener) {
        answer(scene, listener, new KsDrawAd());
    }

    public void loadInterstitialAd(KsScene scene, Listener<KsInterstitialAd> listener) {
        answer(scene, listener, new KsInterstitialAd());
    }

    public void loadRewardVideoAd(KsScene scene, Listener<KsRewardVideoAd> listener) {
        answer(scene, listener, new KsRewardVideoAd());
    }

    private static <T> void answer(KsScene scene, Listener<T> listener, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty slot id is answered with exactly one ad and no network request, unlike
            // the KS SDK, which asks its servers and can answer with no ad or with other error
            // codes for a valid slot.
            if (TextUtils.isEmpty(scene.posId)) {
                listener.onError(40003, "没有广告");
            } else {
                listener.onLoad(Collections.singletonList(ad));
            }
        });
    }
}
