/*
 * Ad view holder adding one main image, used for vertical-image mode 16.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class VerticalPicViewHolder extends  AdViewHolder{
    //竖版大图
    public ImageView mainImage;
}
