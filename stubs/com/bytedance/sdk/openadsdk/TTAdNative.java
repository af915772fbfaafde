// Stand-in for the ad SDK's ad loader: each load answers the caller's listener on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** The error every load of an empty code id gets. */
    public static final int ERROR_EMPTY_CODE_ID = 40006;
    public static final String ERROR_EMPTY_CODE_ID_MSG = "code id is empty";
    /** Native image modes that banner loads of native ads take in turn. */
    private static final int[] IMAGE_MODES = {2, 3, 4, 16, 5, 15};
    private static int nextImageMode;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean empty(AdSlot slot) {
        return TextUtils.isEmpty(slot.getCodeId());
    }

    /** A code id of zeros is a slot with no fill: list loads answer it with an empty list, else one ad. */
    private static int count(AdSlot slot) {
        return slot.getCodeId().matches("0+") ? 0 : 1;
    }

    /** Express ads; a request with a native-to-banner listener gets native ads made into banners. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        // Ads are built on the spot with no network request, unlike the ad SDK, which fetches them
        // from its servers before answering.
        StandInAd.post(() -> {
            if (empty(slot)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) {
                TTNativeAd nativeAd = null;
                if (slot.getMediationNativeToBannerListener() != null) {
                    nativeAd = new TTNativeAd(context, slot, IMAGE_MODES[nextImageMode++ % IMAGE_MODES.length]);
                }
                ads.add(new TTNativeExpressAd(context, slot, nativeAd));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandInAd.post(() -> {
            if (empty(slot)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) ads.add(new TTFeedAd(context, slot, 3));
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        StandInAd.post(() -> {
            if (empty(slot)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
                return;
            }
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) ads.add(new TTDrawFeedAd(context, slot));
            listener.onDrawFeedAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            if (empty(slot)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(context, slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            if (empty(slot)) {
                listener.onError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored in this stub, while the ad SDK fails the splash load once it runs
     * out.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StandInAd.post(() -> {
            if (empty(slot)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_EMPTY_CODE_ID, ERROR_EMPTY_CODE_ID_MSG));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }
}
