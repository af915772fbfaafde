package ads.nativeview;

import android.view.ViewGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;
import config.AdSlotConfig2;

/**
 * Full video slot: the first press loads in the chosen orientation, the next shows the loaded ad.
 */
public final class FullVideoAdState extends AdSlotProvider
        implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public AdSlotDetailActivity activity;
    public boolean loaded;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public String codeId;

    @Override
    public String getSlotId() {
        return codeId;
    }

    @Override
    public String getSlotName() {
        return "全屏视频";
    }

    @Override
    public String getAdUnitId() {
        return codeId;
    }

    @Override
    public boolean canShow() {
        return loaded && fullScreenVideoAd != null;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, AdSlotConfig2 mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            loaded = false;
            fullScreenVideoAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
            fullScreenVideoAd.showFullScreenVideoAd(context);
            return;
        }
        codeId = mConfig.getSlotId();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(context.F).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(this));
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
    public void onSkippedVideo() {
        activity.d("onSkippedVideo", null);
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return fullScreenVideoAd == null ? null : fullScreenVideoAd.getMediationManager().getShowEcpm();
    }
}
