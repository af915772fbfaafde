/*
 * Native ad interaction listener for a Draw feed holder: clicks and shows are logged with the show
 * eCPM and marked on the detail activity, while creative clicks are ignored.
 */
package ads.nativeview;

import android.view.View;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.tools.ToolsHelper;

public final class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {

    public final DrawFeedHolder holder;

    public NativeAdInteractionListener(DrawFeedHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Reported under the name onAdClick, the same name the mediation render listener uses, so
        // both paths mark one callback name.
        ToolsHelper.logCallback("onAdClick", holder.codeId
                , holder.drawAd.getMediationManager().getShowEcpm(), null);
        AdSlotDetailActivity activity = holder.activity;
        if (activity == null) {
            return;
        }
        activity.markCallback("onAdClick", null);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        // Needs holder.drawAd to be set, because the eCPM is read from its mediation manager
        // before the activity check.
        ToolsHelper.logCallback("onAdShow", holder.codeId
                , holder.drawAd.getMediationManager().getShowEcpm(), null);
        AdSlotDetailActivity activity = holder.activity;
        if (activity == null) {
            return;
        }
        activity.markCallback("onAdShow", null);
    }
}
