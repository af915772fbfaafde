/*
 * Draw feed slot. load asks for draw feed ads, at 360 by 640 unless the orientation is 2, and
 * DrawFeedAdListener receives the result. show takes one of two paths. An express ad gets an idle
 * video listener and a dislike callback tied to this slot, and is then rendered with render(0). A
 * native ad is laid out in the vertical-picture layout with its texts, click areas and a dislike
 * mark handled by DrawDislikeClickListener.
 */
package ads.nativeview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.tools.R;

import java.util.Collections;

/** Draw feed slot: a native ad is laid out in the vertical-picture layout. */
public final class DrawFeedHolder extends FeedAdSlot<TTDrawFeedAd> {
    public FrameLayout container;

    @Override
    public String getSlotName() {
        return "Draw信息流";
    }

    @Override
    public void bindContainer(AdSlotDetailActivity context, ViewGroup container) {
        activity = context;
        this.container = (FrameLayout) container;
    }

    @Override
    FrameLayout frame() {
        return container;
    }

    @Override
    void load(AdSlotDetailActivity context, AdSlot.Builder builder) {
        // Unlike the feed slot, the requested express height here is fixed at 640 rather than 0.
        if (context.orientation != 2) builder.setExpressViewAcceptedSize(360, 640);
        TTAdSdk.getAdManager().createAdNative(context).loadDrawFeedAd(builder.build(), new DrawFeedAdListener(this));
    }

    @Override
    void show() {
        if (drawAd.getMediationManager().isExpress()) {
            drawAd.setDrawVideoListener(new IdleDrawVideoListener());
            // On the express path, the dislike callback is set on the dialog once, before
            // rendering. The native path instead sets it on each click of the dislike mark.
            drawAd.getDislikeDialog(activity).setDislikeInteractionCallback(new DislikeContainerListener(this));
            render(0);
            return;
        }
        VerticalPicViewHolder holder = new VerticalPicViewHolder();
        View view = NativeAdSlot.inflate(activity, R.layout.ttt_listitem_ad_vertical_pic, container, holder);
        NativeAdSlot.showTexts(holder, drawAd);
        // The native path uses SilentDrawVideoListener, while the express path uses
        // IdleDrawVideoListener.
        drawAd.setDrawVideoListener(new SilentDrawVideoListener());
        drawAd.registerViewForInteraction((ViewGroup) view, Collections.singletonList(view),
                Collections.singletonList(holder.callToActionButton), new NativeAdInteractionListener(this));
        holder.dislikeImage.setOnClickListener(new DrawDislikeClickListener(this, drawAd.getDislikeDialog(activity)));
        container.addView(view);
    }
}
