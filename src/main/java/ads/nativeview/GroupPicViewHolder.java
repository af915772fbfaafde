/*
 * Ad view holder with three extra thumbnails for the group-image layout, mode 4.
 */
package ads.nativeview;

import android.widget.ImageView;

public final class GroupPicViewHolder extends AdViewHolder{
    //多缩略图样式
    public ImageView groupImage1;
    public ImageView groupImage2;
    public ImageView groupImage3;
}
