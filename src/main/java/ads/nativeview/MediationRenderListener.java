/*
 * Relays mediation express render callbacks for a feed ad to the tools logger and the slot detail
 * activity, and on render success places the ad's view into a container. The variant field selects
 * how owner is read: DrawFeedHolder for 0, AdSlotPresenter otherwise, and both branches read
 * codeId, drawAd and activity from it. Show, click and render-success events log the show eCPM
 * from drawAd's mediation manager, so drawAd must be set before these callbacks arrive. Render
 * failures are logged as a framed error block under tag z and reported with a LoadError.
 */
package ads.nativeview;

import android.util.Log;
import android.view.View;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.tools.ToolsHelper;

public final class MediationRenderListener implements MediationExpressRenderListener {

    public final AdSlotProvider owner;
    /**
     * Must be a FrameHolder; onRenderSuccess casts it in both branches, so any other type throws
     * ClassCastException there.
     */
    public final Object containerHolder;
    // 0: owner is a DrawFeedHolder; any other value: owner is an AdSlotPresenter
    public final int variant;
    /**
     * For variant 0 this must be a TTDrawFeedAd, since onRenderSuccess casts it before asking for
     * the ad view.
     */
    public final TTFeedAd feedAd;

    public MediationRenderListener(AdSlotProvider owner, Object containerHolder, TTFeedAd feedAd, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.containerHolder = containerHolder;
        this.feedAd = feedAd;
    }

    @Override
    public void onAdShow() {
        // Both branches do the same work and differ only in the cast of owner; for example,
        // variant 0 with an AdSlotPresenter owner fails with ClassCastException.
        switch (variant) {
            case 0:
                final DrawFeedHolder drawFeedHolder = (DrawFeedHolder) owner;
                ToolsHelper.logCallback("onAdShow", drawFeedHolder.codeId
                        , drawFeedHolder.drawAd.getMediationManager().getShowEcpm(), null);
                final AdSlotDetailActivity mDrawActivity = drawFeedHolder.activity;
                // With no activity the event is still logged; only the activity mark is skipped.
                if (mDrawActivity == null) {
                    return;
                }
                mDrawActivity.markCallback("onAdShow", null);
                break;
            default:
                final AdSlotPresenter adFeedHolder = (AdSlotPresenter) owner;
                ToolsHelper.logCallback("onAdShow", adFeedHolder.codeId
                        , adFeedHolder.drawAd.getMediationManager().getShowEcpm(), null);
                final AdSlotDetailActivity mAdActivity = adFeedHolder.activity;
                if (mAdActivity == null) {
                    return;
                }
                mAdActivity.markCallback("onAdShow", null);
        }
    }

    @Override
    public void onAdClick() {
        // Unlike onAdShow, a missing activity is handled with an if rather than an early return,
        // with the same effect.
        switch (variant) {
            case 0:
                final DrawFeedHolder drawFeedHolder = (DrawFeedHolder) owner;
                ToolsHelper.logCallback("onAdClick", drawFeedHolder.codeId
                        , drawFeedHolder.drawAd.getMediationManager().getShowEcpm(), null);
                AdSlotDetailActivity mDrawActivity = drawFeedHolder.activity;
                if (mDrawActivity != null) {
                    mDrawActivity.markCallback("onAdClick", null);
                }
                break;
            default:
                final AdSlotPresenter adFeedHolder = (AdSlotPresenter) owner;
                ToolsHelper.logCallback("onAdClick", adFeedHolder.codeId
                        , adFeedHolder.drawAd.getMediationManager().getShowEcpm(), null);
                AdSlotDetailActivity mAdActivity = adFeedHolder.activity;
                if (mAdActivity != null) {
                    mAdActivity.markCallback("onAdClick", null);
                }
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        switch (variant) {
            case 0:
                final DrawFeedHolder drawFeedHolder = (DrawFeedHolder) owner;
                ToolsHelper.logCallback("onRenderSuccess", drawFeedHolder.codeId
                        , drawFeedHolder.drawAd.getMediationManager().getShowEcpm(), null);
                final AdSlotDetailActivity mDrawActivity = drawFeedHolder.activity;
                // In this branch the view is attached only when an activity is present, so with no
                // activity the container is left untouched.
                if (mDrawActivity != null) {
                    mDrawActivity.markCallback("onRenderSuccess", null);
                    final View av;
                    FrameHolder holder = (FrameHolder) this.containerHolder;
                    if (holder.container != null) {
                        // The cast is needed because this branch takes the view from the
                        // Draw-specific ad type.
                        av = ((TTDrawFeedAd) feedAd).getAdView();
                        // addView throws IllegalStateException for a view that already has a
                        // parent, so a view already placed, here or elsewhere, is not added again;
                        // clearing first leaves the container holding just this ad.
                        if (av != null && av.getParent() == null) {
                            holder.container.removeAllViews();
                            holder.container.addView(av);
                        }
                    }
                }
                break;
            default:
                final AdSlotPresenter adFeedHolder = (AdSlotPresenter) owner;
                ToolsHelper.logCallback("onRenderSuccess", adFeedHolder.codeId
                        , adFeedHolder.drawAd.getMediationManager().getShowEcpm(), null);
                final AdSlotDetailActivity mAdActivity = adFeedHolder.activity;
                // Breaking here skips both the mark and the view placement, as in the variant 0
                // branch.
                if (mAdActivity == null) {
                    break;
                }
                mAdActivity.markCallback("onRenderSuccess", null);
                final View adView;
                FrameHolder holder = (FrameHolder) this.containerHolder;
                if (holder.container != null) {
                    // This branch calls getAdView on feedAd itself without a cast, so any TTFeedAd
                    // works.
                    adView = feedAd.getAdView();
                    if (adView != null && adView.getParent() == null) {
                        holder.container.removeAllViews();
                        holder.container.addView(adView);
                    }
                }
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {

        // Neither branch touches drawAd, so render failures are reported even if drawAd was never
        // set.
        switch (variant) {
            case 0:
                // Four lines frame the method name, code and message between start and end
                // markers.
                Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
                Log.e("z", String.format("\u56de\u8c03\u65b9\u6cd5\u540d\u79f0 methodName =  %1$s", "onRenderFail"));
                Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, msg));
                Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
                final AdSlotDetailActivity mDrawActivity = ((DrawFeedHolder) owner).activity;
                if (mDrawActivity != null) {
                    // The LoadError carries the SDK's code and message into the activity's record.
                    mDrawActivity.markCallback("onRenderFail", new LoadError(code, msg));
                }
                break;

            default:
                Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
                Log.e("z", String.format("\u56de\u8c03\u65b9\u6cd5\u540d\u79f0 methodName =  %1$s", "onRenderFail"));
                Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, msg));
                Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
                final AdSlotDetailActivity mAdActivity = ((AdSlotPresenter) owner).activity;
                if (mAdActivity != null) {
                    mAdActivity.markCallback("onRenderFail", new LoadError(code, msg));
                }
        }
    }
}
