/*
 * Adds three ImageView slots for a three-image ad layout to the AdViewHolder base.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class ThreeImageViewHolder extends AdViewHolder {
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
}
