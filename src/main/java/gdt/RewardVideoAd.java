package gdt;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * The loaded reward video handed to the mediation SDK, which sets `callback` for its events.
 */
public final class RewardVideoAd {
    public Function<SparseArray<Object>, Object> callback;
    public final RewardVideoAD rewardVideoAD;

    public RewardVideoAd(RewardVideoAD rewardVideoAD) {
        this.rewardVideoAD = rewardVideoAD;
    }

    public void show() {
        rewardVideoAD.showAD();
    }
}
