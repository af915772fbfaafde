package gdt;

import android.app.Activity;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Loads a GDT full screen video (dispatcher type 9).
 */
public final class FullVideoLoader {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedInterstitialAD unifiedAd;
    public FullVideoAd fullVideoAd;

    public void load(Activity activity, String slotId, Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
        unifiedAd = new UnifiedInterstitialAD(activity, slotId, new AdCallbackDispatcher(9, this));
        unifiedAd.loadAD();
    }

    /** Made once, so the receive and cache reports carry the same ad. */
    public void createAd() {
        if (fullVideoAd == null) {
            fullVideoAd = new FullVideoAd(unifiedAd);
        }
    }
}
