/*
 * Splash slot. On the first press, showWithConfig clears the old ad and views and asks for a
 * splash in the activity's orientation, and SplashLoadListener receives the result. On the next
 * press, with an ad loaded and the container empty, it sets the download, splash and card
 * listeners and shows the splash in the container. Show, click and close events are logged by name
 * through markCallback.
 */
package ads.nativeview;

import android.view.ViewGroup;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ad.callback.AdCallbackDispatcher;
import config.WaterfallSlotConfig;

/**
 * Splash slot: the first press loads, the next shows the rendered splash in the container; once
 * it closes, its card shows there.
 */
public final class SplashAdSlot extends AdSlotProvider implements CSJSplashAd.SplashAdListener {
    public AdSlotDetailActivity activity;
    public ViewGroup container;
    public String codeId;
    public CSJSplashAd splashAd;

    @Override
    public String getSlotId() {
        return codeId;
    }

    @Override
    public String getSlotName() {
        return "开屏";
    }

    @Override
    public String getAdUnitId() {
        return codeId;
    }

    @Override
    public boolean canShow() {
        // Both conditions are needed: an ad must be loaded, and the container must not already
        // hold a shown splash or its card.
        return splashAd != null && container.getChildCount() == 0;
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
        this.container = container;
    }

    @Override
    public void showWithConfig(AdSlotDetailActivity context, WaterfallSlotConfig mConfig, AdSlotDetailActivity bridge) {
        if (canShow()) {
            splashAd.setDownloadListener(new AdCallbackDispatcher(12, activity));
            // The listeners are set before showSplashView, so the show event already reaches this
            // slot and SplashCardReadyListener.
            splashAd.setSplashAdListener(this);
            splashAd.setSplashCardListener(new SplashCardReadyListener(this));
            splashAd.showSplashView(container);
            return;
        }
        // Any earlier ad is dropped and the container emptied, so canShow stays false until the
        // new load stores an ad.
        splashAd = null;
        container.removeAllViews();
        codeId = mConfig.getSlotId();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(context.orientation).build();
        // The third argument, 3500, is the load timeout in milliseconds passed to the SDK.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, new SplashLoadListener(this), 3500);
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        activity.markCallback("onSplashAdShow", null);
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        activity.markCallback("onSplashAdClick", null);
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // The close type is not logged; only the callback name is recorded.
        activity.markCallback("onSplashAdClose", null);
    }

    @Override
    public MediationAdEcpmInfo getEcpmInfo() {
        // Null until a splash ad has been stored.
        return splashAd == null ? null : splashAd.getMediationManager().getShowEcpm();
    }
}
