package bidding;

import android.os.Handler;
import android.os.Looper;

import app.tools.feedback.BackgroundTask;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsBaseAd;

/**
 * Tells a KS ad that its bid at `cpm` won: BackgroundTask kind 12 sends the win notice.
 */
public final class BidNotifier extends MediationBaseAdBridge {
    public final KsBaseAd ksAd;

    public BidNotifier(KsBaseAd ksAd, double cpm) {
        this.ksAd = ksAd;
        setCpm(cpm);
    }

    public void receiveBidResult(boolean win) {
        if (win) {
            new Handler(Looper.getMainLooper()).post(new BackgroundTask(12, this));
        }
    }
}
