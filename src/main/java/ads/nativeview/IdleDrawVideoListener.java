/*
 * Draw video listener that ignores both click and retry-click events.
 */
package ads.nativeview;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public final class IdleDrawVideoListener implements TTDrawFeedAd.DrawVideoListener {

    @Override
    public void onClick() {
    }

    @Override
    public void onClickRetry() {
    }
}
