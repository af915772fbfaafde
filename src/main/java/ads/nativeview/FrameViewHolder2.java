/*
 * Adds one FrameLayout slot to the AdViewHolder base.
 */
package ads.nativeview;

import android.widget.FrameLayout;

public final class FrameViewHolder2 extends AdViewHolder {
    public FrameLayout frame;
}
