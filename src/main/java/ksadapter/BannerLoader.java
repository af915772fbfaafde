package ksadapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS banner (feed) ad for the mediation SDK; destroy() releases it through BackgroundTask
 * kind 5.
 */
public final class BannerLoader implements KsLoadManager.Listener<KsFeedAd>, KsFeedAd.AdInteractionListener {
    public AdCallbackHolder holder;
    public KsFeedAd feedAd;

    public void load(String slotId, Function<SparseArray<Object>, Object> callback) {
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadFeedAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsFeedAd> ads) {
        feedAd = ads.get(0);
        feedAd.setAdInteractionListener(this);
        holder.report(60000, 50005, feedAd);
    }

    public void destroy() {
        holder.destroy(5, this);
    }

    /** Detaches the listener and drops the ad; a second call finds no ad. */
    public void release() {
        if (feedAd != null) {
            feedAd.setAdInteractionListener(null);
            feedAd = null;
        }
    }
}
