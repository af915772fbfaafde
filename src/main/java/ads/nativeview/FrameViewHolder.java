/*
 * Ad view holder that adds a FrameLayout container to the shared views.
 */
package ads.nativeview;

import android.widget.FrameLayout;

public final class FrameViewHolder extends AdViewHolder{
    public FrameLayout container;
}
