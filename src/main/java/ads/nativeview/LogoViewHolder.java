/*
 * Adds one ImageView slot for a logo to the AdViewHolder base.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class LogoViewHolder extends AdViewHolder {
    public ImageView image;
}
