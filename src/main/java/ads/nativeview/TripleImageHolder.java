/*
 * Ad view holder with three image views: left, center and right.
 */
package ads.nativeview;

import android.widget.ImageView;

/**
 * 三图广告
 */
public final class TripleImageHolder extends AdViewHolder {
    public ImageView imageLeft;
    public ImageView imageCenter;
    public ImageView imageRight;
}
