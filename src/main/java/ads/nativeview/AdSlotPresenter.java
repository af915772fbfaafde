package ads.nativeview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.tools.R;

import java.util.Collections;
import java.util.List;

import ad.callback.AdCallbackDispatcher;
import config.AdSlotConfig2;

/**
 * Feed slot: an express ad renders itself into the container, a native one (ad style 2) is laid
 * out in the large-picture layout. The first press loads, the next shows.
 */
public final class AdSlotPresenter extends AdSlotProvider implements TTAdNative.FeedAdListener {
    public AdSlotDetailActivity activity;
    public FrameLayout adContainer;
    public String slot;
    public TTFeedAd drawAd;

    @Override
    public String getSlotId() {
        return slot;
    }

    @Override
    public String getSlotName() {
        return "信息流";
    }

    @Override
    public String getAdUnitId() {
        return slot;
    }

    @Override
    public boolean canShow() {
        return drawAd != null && adContainer.getChildCount() == 0;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
        adContainer = (FrameLayout) container;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, AdSlotConfig2 mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            show();
            return;
        }
        drawAd = null;
        adContainer.removeAllViews();
        slot = mConfig.getSlotId();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slot);
        if (context.F != 2) builder.setExpressViewAcceptedSize(360, 0);
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(builder.build(), this);
    }

    private void show() {
        drawAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
        if (drawAd.getMediationManager().isExpress()) {
            FrameHolder holder = new FrameHolder();
            holder.container = adContainer;
            drawAd.setExpressRenderListener(new MediationRenderListener(this, holder, drawAd, 1));
            drawAd.render();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.ttt_listitem_ad_large_pic, adContainer, false);
        LargePicViewHolder holder = new LargePicViewHolder();
        holder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
        holder.descriptionView = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
        holder.callToActionButton = view.findViewById(R.id.btn_listitem_creative);
        holder.dislikeImage = view.findViewById(R.id.iv_listitem_dislike);
        NativeAdSlot.showTexts(holder, drawAd);
        drawAd.registerViewForInteraction((ViewGroup) view, Collections.singletonList(view),
                Collections.singletonList(holder.callToActionButton), new AdSlotInteractionListener(this));
        holder.dislikeImage.setOnClickListener(new DislikeClickListener(this, drawAd.getDislikeDialog(activity)));
        adContainer.addView(view);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            if (activity != null) activity.c("onAdLoadFail", new LoadError(-9999, "load失败，广告为空"));
            return;
        }
        drawAd = ads.get(0);
        if (activity != null) activity.c("onAdLoadSuccess", null);
    }

    @Override
    public void onError(int code, String message) {
        if (activity != null) activity.c("onAdLoadFail", new LoadError(code, message));
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return drawAd == null ? null : drawAd.getMediationManager().getShowEcpm();
    }
}
