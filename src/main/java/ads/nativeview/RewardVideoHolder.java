/*
 * Reward video slot on VideoAdSlot. load hands the request to RewardVideoListener. canShow needs
 * the cached flag and the ad. show clears the flag, sets the download dispatcher and this slot as
 * the interaction listener, and starts playback. The common callbacks are logged by VideoAdSlot,
 * and the reward callbacks below are logged here by name only.
 */
package ads.nativeview;

import android.os.Bundle;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;

/** Reward video slot. */
public final class RewardVideoHolder extends VideoAdSlot implements TTRewardVideoAd.RewardAdInteractionListener {
    public boolean cached;
    public TTRewardVideoAd ad;

    @Override
    public String getSlotName() {
        return "激励视频";
    }

    @Override
    public boolean canShow() {
        return cached && ad != null;
    }

    @Override
    void show(AdSlotDetailActivity context) {
        // With cached cleared first, the next press reloads instead of replaying this ad.
        cached = false;
        ad.setDownloadListener(new AdCallbackDispatcher(12, activity));
        ad.setRewardAdInteractionListener(this);
        ad.showRewardVideoAd(context);
    }

    @Override
    void load(TTAdNative adNative, AdSlot adSlot) {
        adNative.loadRewardVideoAd(adSlot, new RewardVideoListener(this));
    }

    @Override
    public void onVideoError() {
        // activity is the one stored by bindContainer, which must have run before any callback
        // arrives.
        activity.markCallback("onVideoError", null);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Only the callback's name is logged. The verify flag, amount, reward name and error
        // details are all dropped.
        activity.markCallback("onRewardVerify", null);
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // The validity flag, reward type and extra bundle are not logged either.
        activity.markCallback("onRewardArrived", null);
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return ad == null ? null : ad.getMediationManager().getShowEcpm();
    }
}
