/*
 * Interstitial full slot built on VideoAdSlot. load passes the request to FullScreenVideoListener.
 * canShow needs both the cached flag and the ad. The slot is its own interaction listener, so the
 * ad's show, click, close, complete and skip callbacks go to VideoAdSlot's methods, which log them
 * by name.
 */
package ads.nativeview;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;

/** Interstitial full slot. */
public final class FullScreenVideoHolder extends VideoAdSlot
        implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public boolean cached;
    public TTFullScreenVideoAd ad;

    @Override
    public String getSlotName() {
        return "插全屏";
    }

    @Override
    public boolean canShow() {
        return cached && ad != null;
    }

    @Override
    void show(AdSlotDetailActivity context) {
        // Clearing the flag first makes the next press fail canShow and load a fresh ad instead of
        // showing this one again.
        cached = false;
        ad.setDownloadListener(new AdCallbackDispatcher(12, activity));
        ad.setFullScreenVideoAdInteractionListener(this);
        ad.showFullScreenVideoAd(context);
    }

    @Override
    void load(TTAdNative adNative, AdSlot adSlot) {
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(this));
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        // Returns null until an ad has been stored.
        return ad == null ? null : ad.getMediationManager().getShowEcpm();
    }
}
