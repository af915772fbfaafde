package ksadapter;

import android.content.Context;
import android.util.Size;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS draw ad for the mediation SDK, reported as a NativeRenderer of the slot's size;
 * destroy() releases it through BackgroundTask kind 9.
 */
public final class DrawLoader implements KsLoadManager.Listener<KsDrawAd>, KsDrawAd.AdInteractionListener {
    public AdCallbackHolder holder;
    public KsDrawAd drawAd;
    public Context context;
    public Size adSize;

    public void load(Context context, String slotId, Size adSize, Function<SparseArray<Object>, Object> callback) {
        this.context = context;
        this.adSize = adSize;
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadDrawAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsDrawAd> ads) {
        drawAd = ads.get(0);
        drawAd.setAdInteractionListener(this);
        holder.report(60000, 50005, new NativeRenderer(drawAd, context, adSize));
    }

    public void destroy() {
        holder.destroy(9, this);
    }

    /** Detaches the listener and drops the ad; a second call finds no ad. */
    public void release() {
        if (drawAd != null) {
            drawAd.setAdInteractionListener(null);
            drawAd = null;
        }
    }
}
