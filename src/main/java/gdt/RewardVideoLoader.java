package gdt;

import android.content.Context;
import android.util.SparseArray;

import androidx.arch.core.util.Function;

import ad.callback.AdCallbackDispatcher;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * Loads a GDT reward video; AdCallbackDispatcher reports the load to `callback` and the ad's
 * events to the ad's own callback.
 */
public final class RewardVideoLoader {
    public Function<SparseArray<Object>, Object> callback;
    public RewardVideoAD rewardVideoAD;
    public RewardVideoAd rewardAd;

    public void load(Context context, String slotId, Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
        // Type 1 falls into the reward video branches of the dispatcher.
        rewardVideoAD = new RewardVideoAD(context, slotId, new AdCallbackDispatcher(1, this));
        rewardVideoAD.loadAD();
    }

    /** Made once, so the load and cache reports carry the same ad. */
    public void createAd() {
        if (rewardAd == null) {
            rewardAd = new RewardVideoAd(rewardVideoAD);
        }
    }
}
