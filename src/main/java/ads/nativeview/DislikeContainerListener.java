/*
 * Dislike callback that empties the holder's ad container once the user picks a dislike reason;
 * showing and cancelling the dialog do nothing.
 */
package ads.nativeview;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeContainerListener implements TTAdDislike.DislikeInteractionCallback {

    public final DrawFeedHolder holder;

    public DislikeContainerListener(DrawFeedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean hasEnforced) {
        // The container is read once into a local, and a null container is skipped rather than
        // dereferenced; removing all views takes the ad off screen.
        final ViewGroup container = holder.container;
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onCancel() {
    }
}
