/*
 * Handles the dislike dialog of a loaded express ad. Choosing an option logs a close callback,
 * clears the slot's container, destroys the ad and marks onAdClosed on the detail activity.
 * Showing or cancelling the dialog does nothing. The listener reaches the slot through the
 * ExpressLoadListener that created it.
 */
package ads.nativeview;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.tools.ToolsHelper;

/**
 * Dislike弹窗按钮点击回调
 * 可以监听点击选项content和点击取消content
 */
public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressLoadListener listener;

    public DislikeListener(ExpressLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onShow() {
        // do nothing
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        NativeAdSlot slot = this.listener.slot;
        ToolsHelper.logCallback("onAdClosed", slot.codeId, slot.expressAd.getMediationManager().getShowEcpm(), null);
        if (slot.container != null) {
            slot.container.removeAllViews();
        }

        if (slot.expressAd!=null){
            slot.expressAd.destroy();
        }
        AdSlotDetailActivity activity = slot.activity;
        // With no activity attached, the close is only logged and cleaned up, not marked.
        if (activity == null) {
            return;
        }
        activity.markCallback("onAdClosed", null);

    }

    @Override
    public final void onCancel() {
        // do nothing
    }

}
