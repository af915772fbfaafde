/*
 * Adds one ImageView slot for a cover image to the AdViewHolder base.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class CoverViewHolder extends AdViewHolder {
    public ImageView image;
}
