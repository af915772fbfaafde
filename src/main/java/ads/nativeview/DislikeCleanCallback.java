/*
 * Clears the slot's ad container when any dislike option is chosen, reaching the slot through the
 * owning click listener. Show and cancel events do nothing.
 */
package ads.nativeview;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** 不喜欢选中后，清除广告 */
public final class DislikeCleanCallback implements TTAdDislike.DislikeInteractionCallback {
    public final DislikeClickListener owner;

    public DislikeCleanCallback(DislikeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onSelected(int which, String option, boolean selected) {
        ViewGroup ad_container = owner.slot.adContainer;
        // A null container is skipped, and which, option and selected are not read.
        if (ad_container != null) {
            ad_container.removeAllViews();
        }
    }

    @Override
    public final void onCancel() {
    }
}
