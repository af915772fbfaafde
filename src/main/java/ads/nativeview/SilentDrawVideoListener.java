/*
 * Draw video listener whose click and retry-click callbacks do nothing.
 */
package ads.nativeview;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public final class SilentDrawVideoListener implements TTDrawFeedAd.DrawVideoListener {

    @Override
    public void onClick() {
    }

    @Override
    public void onClickRetry() {
    }
}
