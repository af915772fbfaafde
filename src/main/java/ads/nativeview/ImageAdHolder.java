/*
 * Ad view holder that adds a single image view field.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class ImageAdHolder extends AdViewHolder {
    public ImageView image;
}
