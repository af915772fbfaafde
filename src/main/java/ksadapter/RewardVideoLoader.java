/*
 * Loads one KS reward video for the mediation SDK. KsLoadManager answers through onError or onLoad
 * here, and every answer is turned into a holder report. A failure is coded 60001 with "code
 * message" text under 50006, and a load is coded 60000 with the ad under 50005.
 */
package ksadapter;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import callback.AdCallbackHolder;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Loads a KS reward video ad for the mediation SDK; destroy() releases it through BackgroundTask
 * kind 11.
 */
public final class RewardVideoLoader implements KsLoadManager.Listener<KsRewardVideoAd>, KsRewardVideoAd.RewardAdInteractionListener {
    public AdCallbackHolder holder;
    public KsRewardVideoAd rewardVideoAd;

    public void load(String slotId, Function<SparseArray<Object>, Object> callback) {
        holder = new AdCallbackHolder(callback);
        new KsLoadManager().loadRewardVideoAd(new KsScene(slotId), this);
    }

    @Override
    public void onError(int code, String msg) {
        holder.report(60001, 50006, code + " " + msg);
    }

    @Override
    public void onLoad(List<KsRewardVideoAd> ads) {
        // Only the first ad of the returned list is kept and reported.
        rewardVideoAd = ads.get(0);
        // Set before the report, so the reward and play events of the kept ad reach this loader.
        rewardVideoAd.setRewardAdInteractionListener(this);
        holder.report(60000, 50005, rewardVideoAd);
    }

    public void destroy() {
        holder.destroy(11, this);
    }
}
