/*
 * Receives the result of a Draw feed ad load: on success it stores the first ad in the holder and
 * reports onAdLoadSuccess to the detail activity; on error it logs the code and message under tag
 * z and reports onAdLoadFail with a LoadError.
 */
package ads.nativeview;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

/**
 * Draw信息流 广告监听
 **/
public final class DrawFeedAdListener implements TTAdNative.DrawFeedAdListener {
    public final DrawFeedHolder holder;

    public DrawFeedAdListener(DrawFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        // Only the first ad is kept; a null or empty list leaves drawAd as it was, yet success is
        // still reported.
        if (ads != null && ads.size() > 0) {
            holder.drawAd = ads.get(0);
        }
        AdSlotDetailActivity activity = holder.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onAdLoadSuccess", null);
    }

    @Override
    public void onError(int code, String message) {
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("z", String.format("\u56de\u8c03\u65b9\u6cd5\u540d\u79f0 methodName =  %1$s", "onAdLoadFail"));
        Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, message));
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        // With no activity attached, the failure is only logged.
        AdSlotDetailActivity activity = holder.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onAdLoadFail", new LoadError(code, message));
    }
}
