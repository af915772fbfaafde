/*
 * Ad view holder adding one main image, used for large-image mode 3.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class LargePicViewHolder extends AdViewHolder{
    //大图模式
    public ImageView mainImage;
}
