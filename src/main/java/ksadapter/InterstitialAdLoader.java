/*
 * Loads one KS interstitial and reports it to the mediation SDK through an AdCallbackHolder.
 * load() sets up the holder, and KsLoadManager later calls back onError or onLoad. destroy()
 * passes this loader to the holder to be released.
 */
package ksadapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS interstitial ad for the mediation SDK; destroy() releases it through BackgroundTask
 * kind 10.
 */
public final class InterstitialAdLoader implements KsLoadManager.Listener<KsInterstitialAd>, KsInterstitialAd.AdInteractionListener {
    public AdCallbackHolder holder;
    public KsInterstitialAd interstitialAd;

    public void load(String slotId, Function<SparseArray<Object>, Object> callback) {
        // A new holder is made on each load, so a later load reports to its own callback.
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadInterstitialAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsInterstitialAd> ads) {
        interstitialAd = ads.get(0);
        // The interstitial's interaction events come back to this loader from here on.
        interstitialAd.setAdInteractionListener(this);
        holder.report(60000, 50005, interstitialAd);
    }

    public void destroy() {
        holder.destroy(10, this);
    }
}
