/*
 * Click listener that opens the dislike dialog and then registers a DislikeOwnerListener, which
 * clears the holder's container when a reason is chosen.
 */
package ads.nativeview;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DrawDislikeClickListener implements View.OnClickListener {

    public final DrawFeedHolder holder;
    public final TTAdDislike dislike;

    public DrawDislikeClickListener(DrawFeedHolder holder, TTAdDislike dislike) {
        this.holder = holder;
        this.dislike = dislike;
    }

    @Override
    public void onClick(View view) {

        dislike.showDislikeDialog();
        dislike.setDislikeInteractionCallback(new DislikeOwnerListener(this));
    }
}
