/*
 * Loads one KS native ad and reports it to the mediation SDK. load() makes the holder and requests
 * the ad. onLoad keeps the first ad of the list, listens to its video playback, and reports it as
 * 60000 under 50005. onError reports 60001 under 50006.
 */
package ksadapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS native ad for the mediation SDK; destroy() releases it through BackgroundTask
 * kind 7.
 */
public final class NativeAdLoader implements KsLoadManager.Listener<KsNativeAd>, KsNativeAd.VideoPlayListener {
    public AdCallbackHolder holder;
    public KsNativeAd nativeAd;

    public void load(String slotId, Function<SparseArray<Object>, Object> callback) {
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadNativeAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsNativeAd> ads) {
        nativeAd = ads.get(0);
        // Video playback events of the kept ad come back to this loader.
        nativeAd.setVideoPlayListener(this);
        holder.report(60000, 50005, nativeAd);
    }

    public void destroy() {
        holder.destroy(7, this);
    }
}
