/*
 * Reports native ad clicks and shows to the tools log with the slot's code id and the draw ad's
 * show eCPM. When the slot has a detail activity, it also marks the callback there. Creative
 * clicks are ignored.
 */
package ads.nativeview;

import android.view.View;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.tools.ToolsHelper;

/** 原生广告交互监听器 */
public final class AdSlotInteractionListener implements TTNativeAd.AdInteractionListener {
    public final AdSlotPresenter slot;

    public AdSlotInteractionListener(AdSlotPresenter slot) {
        this.slot = slot;
    }

    @Override
    public final void onAdClicked(View view, TTNativeAd ad) {
        AdSlotPresenter slot = this.slot;
        // Logs the click with the slot id and the eCPM from the mediation manager. drawAd must
        // be non-null here.
        ToolsHelper.logCallback("onAdClick",
                slot.codeId, slot.drawAd.getMediationManager().getShowEcpm(), null);
        AdSlotDetailActivity activity = slot.activity;
        // When the slot has no activity, the event is still logged but not marked.
        if (activity != null) {
            activity.markCallback("onAdClick", null);
        }
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd ad) {
    }

    @Override
    public final void onAdShow(TTNativeAd ad) {
        // As in onAdClicked, drawAd and its mediation manager are read without a null check.
        AdSlotPresenter slot = this.slot;
        ToolsHelper.logCallback("onAdShow",
            slot.codeId, slot.drawAd.getMediationManager().getShowEcpm(), null);
        AdSlotDetailActivity activity = slot.activity;
        if (activity != null) {
            activity.markCallback("onAdShow", null);
        }
    }
}
