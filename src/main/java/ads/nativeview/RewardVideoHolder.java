package ads.nativeview;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;
import config.AdSlotConfig2;

/**
 * Reward video slot: the first press loads in the chosen orientation, the next shows the loaded ad.
 */
public final class RewardVideoHolder extends AdSlotProvider implements TTRewardVideoAd.RewardAdInteractionListener {
    public AdSlotDetailActivity activity;
    public boolean cached;
    public TTRewardVideoAd ad;
    public String codeId;

    @Override
    public String getSlotId() {
        return codeId;
    }

    @Override
    public String getSlotName() {
        return "激励视频";
    }

    @Override
    public String getAdUnitId() {
        return codeId;
    }

    @Override
    public boolean canShow() {
        return cached && ad != null;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, AdSlotConfig2 mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            cached = false;
            ad.setDownloadListener(new AdCallbackDispatcher(12, activity));
            ad.setRewardAdInteractionListener(this);
            ad.showRewardVideoAd(context);
            return;
        }
        codeId = mConfig.getSlotId();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(context.F).build();
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, new RewardVideoListener(this));
    }

    @Override
    public void onAdShow() {
        activity.d("onAdShow", null);
    }

    @Override
    public void onAdVideoBarClick() {
        activity.d("onAdVideoBarClick", null);
    }

    @Override
    public void onAdClose() {
        activity.d("onAdClose", null);
    }

    @Override
    public void onVideoComplete() {
        activity.d("onVideoComplete", null);
    }

    @Override
    public void onVideoError() {
        activity.d("onVideoError", null);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        activity.d("onRewardVerify", null);
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        activity.d("onRewardArrived", null);
    }

    @Override
    public void onSkippedVideo() {
        activity.d("onSkippedVideo", null);
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return ad == null ? null : ad.getMediationManager().getShowEcpm();
    }
}
