/*
 * Card ad view holder that adds a single image view field.
 */
package ads.nativeview;

import android.widget.ImageView;

/**
 * 图片卡片广告
 */
public final class ImageCardHolder extends AdViewHolder {
    public ImageView image;
}
