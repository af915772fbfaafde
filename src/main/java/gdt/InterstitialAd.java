package gdt;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * The loaded interstitial handed to the mediation SDK, which sets `callback`.
 */
public final class InterstitialAd {
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedInterstitialAD unifiedAd;

    public void show() {
        unifiedAd.show();
    }
}
