// Stand-in for the GDT ad SDK's reward video: loadAD answers its listener on the main looper
// (loaded, then cached); showAD plays the video to its end and grants the reward. Clicks and
// closing are the user's, who calls the listener.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    public final String posId;
    public final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.answer(posId, listener::onError, () -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        GDTAdSdk.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + "-" + System.nanoTime());
            listener.onReward(reward);
            listener.onVideoComplete();
        });
    }
}
