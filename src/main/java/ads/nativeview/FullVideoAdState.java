/*
 * Full video slot on VideoAdSlot. It follows the interstitial slot's steps but keeps a loaded flag
 * and loads through FullScreenVideoLoadListener. An ad can be shown only while loaded is set and
 * the ad exists. The slot registers itself as the ad's interaction listener, so the ad's callbacks
 * are recorded by name through VideoAdSlot.
 */
package ads.nativeview;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;

/** Full video slot. */
public final class FullVideoAdState extends VideoAdSlot
        implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public boolean loaded;
    public TTFullScreenVideoAd fullScreenVideoAd;

    @Override
    public String getSlotName() {
        return "全屏视频";
    }

    @Override
    public boolean canShow() {
        return loaded && fullScreenVideoAd != null;
    }

    @Override
    void show(AdSlotDetailActivity context) {
        // Once loaded is cleared, canShow is false, so the next press starts a new load rather
        // than reshowing the same ad.
        loaded = false;
        fullScreenVideoAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
        fullScreenVideoAd.showFullScreenVideoAd(context);
    }

    @Override
    void load(TTAdNative adNative, AdSlot adSlot) {
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this));
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        // Null before any ad is stored, so callers must handle a missing eCPM.
        return fullScreenVideoAd == null ? null : fullScreenVideoAd.getMediationManager().getShowEcpm();
    }
}
