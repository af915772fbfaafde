package ads.nativeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.tools.R;

import java.util.Collections;

import ad.callback.AdCallbackDispatcher;
import config.AdSlotConfig2;

/**
 * Draw feed slot: an express ad renders itself into the container, a native one (ad style 2) is
 * laid out in the vertical-picture layout. The first press loads, the next shows.
 */
public final class DrawFeedHolder extends AdSlotProvider {
    public AdSlotDetailActivity activity;
    public FrameLayout container;
    public String slot;
    public TTDrawFeedAd drawAd;

    @Override
    public String getSlotId() {
        return slot;
    }

    @Override
    public String getSlotName() {
        return "Draw信息流";
    }

    @Override
    public String getAdUnitId() {
        return slot;
    }

    @Override
    public boolean canShow() {
        return drawAd != null && container.getChildCount() == 0;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
        this.container = (FrameLayout) container;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, AdSlotConfig2 mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            show();
            return;
        }
        drawAd = null;
        container.removeAllViews();
        slot = mConfig.getSlotId();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slot);
        if (context.F != 2) builder.setExpressViewAcceptedSize(360, 640);
        TTAdSdk.getAdManager().createAdNative(context).loadDrawFeedAd(builder.build(), new DrawFeedAdListener(this));
    }

    private void show() {
        drawAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
        if (drawAd.getMediationManager().isExpress()) {
            FrameHolder holder = new FrameHolder();
            holder.container = container;
            drawAd.setDrawVideoListener(new IdleDrawVideoListener());
            drawAd.getDislikeDialog(activity).setDislikeInteractionCallback(new DislikeContainerListener(this));
            drawAd.setExpressRenderListener(new MediationRenderListener(this, holder, drawAd, 0));
            drawAd.render();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.ttt_listitem_ad_vertical_pic, container, false);
        VerticalPicViewHolder holder = new VerticalPicViewHolder();
        holder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
        holder.descriptionView = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
        holder.callToActionButton = view.findViewById(R.id.btn_listitem_creative);
        holder.dislikeImage = view.findViewById(R.id.iv_listitem_dislike);
        NativeAdSlot.showTexts(holder, drawAd);
        drawAd.setDrawVideoListener(new SilentDrawVideoListener());
        drawAd.registerViewForInteraction((ViewGroup) view, Collections.singletonList(view),
                Collections.singletonList(holder.callToActionButton), new NativeAdInteractionListener(this));
        holder.dislikeImage.setOnClickListener(new DislikeClickListener2(this, drawAd.getDislikeDialog(activity)));
        container.addView(view);
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return drawAd == null ? null : drawAd.getMediationManager().getShowEcpm();
    }
}
