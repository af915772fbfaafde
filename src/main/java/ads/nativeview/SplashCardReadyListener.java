/*
 * Shows the splash card once the SDK reports it ready, by calling showSplashCardView on the slot's
 * stored splash ad with the slot's container and code id. Card clicks and closes are ignored. The
 * listener depends on splashSlot.splashAd having been set, which SplashLoadListener does on render
 * success.
 */
package ads.nativeview;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏卡片，监听卡片展示，卡片关闭，卡片点击等动作
 */
public final class SplashCardReadyListener implements CSJSplashAd.SplashCardListener {
    public final SplashAdSlot splashSlot;

    public SplashCardReadyListener(SplashAdSlot splashSlot) {
        this.splashSlot = splashSlot;
    }

    /**
     * 卡片广告已经准备好，此时展示卡片。
     *
     * @param csjSplashAd 卡片广告
     */
    @Override
    public final void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
        splashSlot.splashAd.showSplashCardView(splashSlot.container, splashSlot.codeId);
    }

    /**
     * 卡片广告点击
     */
    @Override
    public final void onSplashCardClick() {
        //do nothing
    }

    /**
     * 卡片广告被关闭
     */
    @Override
    public final void onSplashCardClose() {
        //do nothing
    }
}
