package ksadapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS splash ad for the mediation SDK; destroy() releases it through BackgroundTask
 * kind 6.
 */
public final class SplashLoader implements KsLoadManager.Listener<KsSplashScreenAd>, KsSplashScreenAd.SplashScreenAdInteractionListener {
    public AdCallbackHolder holder;
    public KsSplashScreenAd splashAd;

    public void load(String slotId, Function<SparseArray<Object>, Object> callback) {
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadSplashScreenAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsSplashScreenAd> ads) {
        splashAd = ads.get(0);
        splashAd.setSplashScreenAdListener(this);
        holder.report(60000, 50005, splashAd);
    }

    public void destroy() {
        holder.destroy(6, this);
    }

    /** Detaches the listener and drops the ad; a second call finds no ad. */
    public void release() {
        if (splashAd != null) {
            splashAd.setSplashScreenAdListener(null);
            splashAd = null;
        }
    }
}
