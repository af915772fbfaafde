/*
 * Starts a GDT interstitial load. load() keeps the mediation callback, builds the unified ad with
 * a type 10 dispatcher bound to this loader, and leaves callback, unifiedAd and the wrapper in
 * fields for that dispatcher to read.
 */
package gdt;

import android.app.Activity;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Loads a GDT interstitial (dispatcher type 10); the dispatcher makes `interstitialAd` once.
 */
public final class InterstitialLoader {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedInterstitialAD unifiedAd;
    public InterstitialAd interstitialAd;

    public void load(Activity activity, String slotId, Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
        unifiedAd = new UnifiedInterstitialAD(activity, slotId, new AdCallbackDispatcher(10, this));
        // Runs last, so callback and unifiedAd are already set when the load begins.
        unifiedAd.loadAD();
    }
}
