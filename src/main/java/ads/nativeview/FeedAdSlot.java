package ads.nativeview;

import android.widget.FrameLayout;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;
import config.WaterfallSlotConfig;

/**
 * Feed and draw feed slots: an express ad renders itself into the container, a native one (ad
 * style 2) is laid out in the slot's layout. The first press loads, the next shows.
 */
public abstract class FeedAdSlot<A extends TTFeedAd> extends AdSlotProvider {
    public AdSlotDetailActivity activity;
    public String codeId;
    public A drawAd;

    /** The container the ad shows in. */
    abstract FrameLayout frame();

    /** Asks for the ad, express at the slot's size unless ad style 2 asks for native. */
    abstract void load(AdSlotDetailActivity context, AdSlot.Builder builder);

    /** Shows the loaded ad. */
    abstract void show();

    @Override
    public String getSlotId() {
        return codeId;
    }

    @Override
    public String getAdUnitId() {
        return codeId;
    }

    @Override
    public boolean canShow() {
        return drawAd != null && frame().getChildCount() == 0;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, WaterfallSlotConfig mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            drawAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
            show();
            return;
        }
        drawAd = null;
        frame().removeAllViews();
        codeId = mConfig.getSlotId();
        load(context, new AdSlot.Builder().setCodeId(codeId));
    }

    /** Renders the express ad into the container; variant as MediationRenderListener reads it. */
    void render(int variant) {
        FrameHolder holder = new FrameHolder();
        holder.container = frame();
        drawAd.setExpressRenderListener(new MediationRenderListener(this, holder, drawAd, variant));
        drawAd.render();
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return drawAd == null ? null : drawAd.getMediationManager().getShowEcpm();
    }
}
