/*
 * On a click, shows the slot's dislike dialog and attaches a callback so a chosen option empties
 * the ad container.
 */
package ads.nativeview;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeClickListener implements View.OnClickListener {
    public final AdSlotPresenter slot;
    public final TTAdDislike dislike;

    public DislikeClickListener(AdSlotPresenter slot, TTAdDislike dislike) {
        this.slot = slot;
        this.dislike = dislike;
    }

    @Override
    public final void onClick(View v) {
        TTAdDislike dislike = this.dislike;
        dislike.showDislikeDialog();
        // A fresh callback is set on every click, after the dialog has been shown.
        dislike.setDislikeInteractionCallback(new DislikeCleanCallback(this));
    }
}
