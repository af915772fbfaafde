/*
 * Loads one KS full screen video for the mediation SDK. load() wraps the callback in a holder and
 * asks KsLoadManager, which answers through onError or onLoad on this object. Both answers go out
 * through the holder: failure as 60001 with text under 50006, success as 60000 with the ad under
 * 50005.
 */
package ksadapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS full screen video ad for the mediation SDK; destroy() releases it through BackgroundTask
 * kind 8.
 */
public final class FullScreenVideoLoader implements KsLoadManager.Listener<KsFullScreenVideoAd>, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public AdCallbackHolder holder;
    public KsFullScreenVideoAd fullScreenVideoAd;

    public void load(String slotId, Function<SparseArray<Object>, Object> callback) {
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadFullScreenVideoAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        // Code and message are joined with a space; code 40003 with message "no ad" reports "40003
        // no ad".
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsFullScreenVideoAd> ads) {
        fullScreenVideoAd = ads.get(0);
        // The listener is attached before the report, so the ad's events reach this loader from
        // the moment the mediation SDK holds it.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
        holder.report(60000, 50005, fullScreenVideoAd);
    }

    public void destroy() {
        holder.destroy(8, this);
    }
}
