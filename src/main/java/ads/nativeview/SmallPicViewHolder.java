/*
 * Ad view holder adding one main image, used for small-image mode 2.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class SmallPicViewHolder extends  AdViewHolder{
    //小图模式
    public ImageView mainImage;
}
