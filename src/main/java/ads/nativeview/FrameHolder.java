/*
 * Plain holder for a FrameLayout that render listeners fill with the ad view.
 */
package ads.nativeview;

import android.widget.FrameLayout;

public final class FrameHolder {
    public FrameLayout container;
}
