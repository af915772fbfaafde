package gdt;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * The loaded full screen video handed to the mediation SDK, which sets `callback`.
 */
public final class FullVideoAd {
    public Function<SparseArray<Object>, Object> callback;
    public final UnifiedInterstitialAD unifiedAd;

    public FullVideoAd(UnifiedInterstitialAD unifiedAd) {
        this.unifiedAd = unifiedAd;
    }

    public void show() {
        unifiedAd.show();
    }
}
