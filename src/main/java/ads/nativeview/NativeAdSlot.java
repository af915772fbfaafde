/*
 * Express slot, in either plain mode or native-to-banner mode. On the first press, showWithConfig
 * destroys any earlier ad, clears the container and requests a new express ad, and
 * ExpressLoadListener stores the result. On the next press, the stored ad is rendered and its view
 * is added. In banner mode, NativeBannerFactory builds the banner through bindViewHolder and
 * createFrameView. The static helpers inflate and showTexts are also used by the feed slots.
 */
package ads.nativeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.tools.R;

import ad.callback.AdCallbackDispatcher;
import config.WaterfallSlotConfig;

/**
 * Express slot, or a native ad that NativeBannerFactory turns into a banner. The first press loads,
 * the next shows the loaded ad in the container.
 */
public final class NativeAdSlot extends AdSlotProvider {
    /**
     * Fixed when the slot is built. It sets the display name and decides whether the
     * native-to-banner listener is attached on load.
     */
    public final boolean nativeBanner;
    /**
     * Built once for each slot object, so every load of this slot shares the same listener.
     */
    public final ExpressInteractionListener interactionListener = new ExpressInteractionListener(this);
    public AdSlotDetailActivity activity;
    /**
     * bindContainer sets this to the same activity as the field above. It is used for the dislike
     * dialog and for inflation, while activity is passed to the download dispatcher.
     */
    public AdSlotDetailActivity context;
    public ViewGroup container;
    public String codeId;
    public TTNativeExpressAd expressAd;

    public NativeAdSlot(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
    }

    @Override
    public String getSlotId() {
        return codeId;
    }

    @Override
    public String getSlotName() {
        return nativeBanner ? "原生转Banner" : "模板";
    }

    @Override
    public String getAdUnitId() {
        return codeId;
    }

    @Override
    public boolean canShow() {
        // True only when an ad is loaded and the container is still empty. After a show adds the
        // view, the next press reloads instead.
        return expressAd != null && container.getChildCount() == 0;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        this.activity = context;
        this.context = context;
        this.container = container;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, WaterfallSlotConfig mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            expressAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
            // The view is fetched before render() and added only when it is non-null. If it is
            // null, the press shows nothing, and the container stays empty.
            View view = expressAd.getExpressAdView();
            expressAd.render();
            if (view != null) container.addView(view);
            return;
        }
        // The earlier ad is destroyed before its reference is dropped, and the old views are
        // removed, so each load starts from an empty container.
        if (expressAd != null) expressAd.destroy();
        expressAd = null;
        container.removeAllViews();
        codeId = mConfig.getSlotId();
        // Always width 360 and height 0, whatever the orientation. The feed slots skip this size
        // for orientation 2.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(360, 0);
        if (nativeBanner) builder.setMediationNativeToBannerListener(new NativeBannerFactory(this));
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(builder.build(), new ExpressLoadListener(this));
    }

    /** Fills the texts of a banner made from a native ad; its dislike mark opens the ad's dislike dialog. */
    public void bindViewHolder(View view, AdViewHolder holder, IMediationNativeAdInfo info, MediationViewBinder binder) {
        showTexts(holder, info);
        if (holder.dislikeImage != null) {
            // The lambda reads expressAd when the mark is clicked, not when the view is bound, so
            // it opens the dialog of whichever ad is stored at that moment.
            holder.dislikeImage.setOnClickListener(v -> expressAd.getDislikeDialog(context).showDislikeDialog());
        }
    }

    /**
     * Takes any IMediationNativeAdInfo. The feed slots call it with their loaded feed ad, and
     * bindViewHolder calls it with the banner's info.
     */
    static void showTexts(AdViewHolder holder, IMediationNativeAdInfo info) {
        holder.titleView.setText(info.getTitle());
        holder.descriptionView.setText(info.getDescription());
        holder.sourceView.setText(info.getSource());
        holder.callToActionButton.setText(info.getActionText());
    }

    /** Inflates a native ad layout and holds the views that every such layout has. */
    static View inflate(Context context, int layout, ViewGroup parent, AdViewHolder holder) {
        // Inflated with the parent's layout params but not attached, because the caller adds the
        // view itself. A null parent, as in createFrameView, gives no params.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        holder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
        holder.descriptionView = view.findViewById(R.id.tv_listitem_ad_desc);
        holder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
        holder.callToActionButton = view.findViewById(R.id.btn_listitem_creative);
        holder.dislikeImage = view.findViewById(R.id.iv_listitem_dislike);
        return view;
    }

    /** Video modes: the video plays in the layout's frame (a plain placeholder here). */
    public View createFrameView(IMediationNativeAdInfo info) {
        FrameViewHolder holder = new FrameViewHolder();
        // In video modes, the view goes back to the banner builder rather than into container, so
        // no parent is passed.
        View view = inflate(context, R.layout.ttt_listitem_ad_large_video, null, holder);
        holder.container = view.findViewById(R.id.iv_listitem_video);
        // A null binder is passed because bindViewHolder only uses the holder and info.
        bindViewHolder(view, holder, info, null);
        return view;
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        return expressAd == null ? null : expressAd.getMediationManager().getShowEcpm();
    }
}
