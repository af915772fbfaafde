/*
 * Handles the result of an express ad request for a NativeAdSlot. A failure is logged and, like an
 * empty result, is turned into a LoadError and marked as onAdFailedToLoad on the slot's activity.
 * A non-empty result stores the first ad in the slot, wires its interaction and dislike listeners,
 * and marks onAdLoaded.
 */
package ads.nativeview;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 穿山甲模板广告请求回调
 */
public final class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final NativeAdSlot slot;

    public ExpressLoadListener(NativeAdSlot slot) {
        this.slot = slot;
    }

    /**
     * 请求模板广告失败
     */
    @Override
    public final void onError(int code, String message) {
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("z", String.format("回调方法名称 methodName =  %1$s", "onAdFailedToLoad"));
        Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, message));
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        AdSlotDetailActivity activity = slot.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onAdFailedToLoad", new LoadError(code, message));

    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        NativeAdSlot nativeAdSlot = slot;
        // A null or empty list counts as a failure with code -9999, and nothing is logged for it
        // here.
        if (ads == null || ads.size() <= 0) {
            AdSlotDetailActivity activity = slot.activity;
            if (activity == null) {
                return;
            }
            activity.markLoadResult("onAdFailedToLoad", new LoadError(-9999,"load失败，广告为空"));
            return;
        }
        // Only the first ad is kept and any others are ignored; an ad already held by the slot is
        // overwritten.
        nativeAdSlot.expressAd = ads.get(0);
        //设置广告的交互监听
        nativeAdSlot.expressAd.setExpressInteractionListener(slot.interactionListener);
        //设置dislike弹窗
        nativeAdSlot.expressAd.setDislikeCallback(slot.context, new DislikeListener(this));


        AdSlotDetailActivity activity = slot.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onAdLoaded", null);
    }
}
