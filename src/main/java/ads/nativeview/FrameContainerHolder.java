/*
 * Ad view holder that adds a single FrameLayout container field.
 */
package ads.nativeview;

import android.widget.FrameLayout;

/**
 * 原生容器广告
 */
public final class FrameContainerHolder extends AdViewHolder {
    public FrameLayout container;
}
