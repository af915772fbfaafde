/*
 * Feed slot. bindContainer keeps the activity and the FrameLayout. On the first press,
 * FeedAdSlot.showWithConfig calls load, with this object as the feed listener, and onFeedAdLoad or
 * onError reports the result to the activity through markLoadResult. On the next press, show
 * either renders an express ad with render(1) or inflates the large-picture layout. In that case
 * it fills the texts, registers the click areas and the dislike mark, and adds the view to the
 * container.
 */
package ads.nativeview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.tools.R;

import java.util.Collections;
import java.util.List;

/** Feed slot: a native ad is laid out in the large-picture layout. */
public final class AdSlotPresenter extends FeedAdSlot<TTFeedAd> implements TTAdNative.FeedAdListener {
    public FrameLayout adContainer;

    @Override
    public String getSlotName() {
        // The slot's display name, returned as a fixed string.
        return "信息流";
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
        adContainer = (FrameLayout) container;
    }

    @Override
    FrameLayout frame() {
        return adContainer;
    }

    @Override
    void load(AdSlotDetailActivity context, AdSlot.Builder builder) {
        // For any orientation other than 2, express views are requested at width 360 and height 0.
        // With orientation 2, the builder keeps its own size.
        if (context.orientation != 2) builder.setExpressViewAcceptedSize(360, 0);
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(builder.build(), this);
    }

    @Override
    void show() {
        if (drawAd.getMediationManager().isExpress()) {
            render(1);
            return;
        }
        LargePicViewHolder holder = new LargePicViewHolder();
        View view = NativeAdSlot.inflate(activity, R.layout.ttt_listitem_ad_large_pic, adContainer, holder);
        NativeAdSlot.showTexts(holder, drawAd);
        // The whole inflated view is the click area, and the call-to-action button is the creative
        // view. Both are single-item lists.
        drawAd.registerViewForInteraction((ViewGroup) view, Collections.singletonList(view),
                Collections.singletonList(holder.callToActionButton), new AdSlotInteractionListener(this));
        holder.dislikeImage.setOnClickListener(new DislikeClickListener(this, drawAd.getDislikeDialog(activity)));
        adContainer.addView(view);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty list counts as a failure and is reported with code -9999. When the list
        // has several ads, only the first is kept.
        if (ads == null || ads.isEmpty()) {
            // Results are dropped if bindContainer has not yet set activity.
            if (activity != null) activity.markLoadResult("onAdLoadFail", new LoadError(-9999, "load失败，广告为空"));
            return;
        }
        drawAd = ads.get(0);
        if (activity != null) activity.markLoadResult("onAdLoadSuccess", null);
    }

    @Override
    public void onError(int code, String message) {
        if (activity != null) activity.markLoadResult("onAdLoadFail", new LoadError(code, message));
    }
}
