/*
 * Banner ad view holder with a single image view field.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class ImageBannerHolder extends AdViewHolder {
    public ImageView image;
}
