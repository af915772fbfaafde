/*
 * Dislike callback that clears the ad container of the holder kept by its owning click listener
 * when a reason is selected; show and cancel do nothing.
 */
package ads.nativeview;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeOwnerListener implements TTAdDislike.DislikeInteractionCallback {

    public final DrawDislikeClickListener owner;

    public DislikeOwnerListener(DrawDislikeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean hasEnforced) {
        // Reaches the container two hops away, through owner.holder, and leaves a null container
        // alone.
        final ViewGroup container = owner.holder.container;
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onCancel() {
    }
}
