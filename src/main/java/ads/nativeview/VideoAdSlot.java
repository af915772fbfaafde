package ads.nativeview;

import android.view.ViewGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import config.WaterfallSlotConfig;

/**
 * Video slots (full video, interstitial full, reward video): the first press loads in the chosen
 * orientation, the next shows the loaded ad; the shown ad's callbacks are listed by name.
 */
public abstract class VideoAdSlot extends AdSlotProvider {
    public AdSlotDetailActivity activity;
    public String codeId;

    /** Shows the loaded ad, which is then no longer ready. */
    abstract void show(AdSlotDetailActivity context);

    abstract void load(TTAdNative adNative, AdSlot adSlot);

    @Override
    public String getSlotId() {
        return codeId;
    }

    @Override
    public String getAdUnitId() {
        return codeId;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, WaterfallSlotConfig mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            show(context);
            return;
        }
        codeId = mConfig.getSlotId();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(context.orientation).build();
        load(TTAdSdk.getAdManager().createAdNative(context), adSlot);
    }

    public void onAdShow() {
        activity.markCallback("onAdShow", null);
    }

    public void onAdVideoBarClick() {
        activity.markCallback("onAdVideoBarClick", null);
    }

    public void onAdClose() {
        activity.markCallback("onAdClose", null);
    }

    public void onVideoComplete() {
        activity.markCallback("onVideoComplete", null);
    }

    public void onSkippedVideo() {
        activity.markCallback("onSkippedVideo", null);
    }
}
