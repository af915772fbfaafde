/*
 * Adds one ImageView slot for an icon to the AdViewHolder base.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class IconViewHolder extends AdViewHolder {
    public ImageView image;
}
