/*
 * Relays reward video playback callbacks to the plugin's JavaScript listeners and clears the
 * plugin's stored ad when playback ends. A shared AtomicBoolean guards the closing event, so a
 * close and a video error together emit at most one onAdClose, while the stored ad is cleared on
 * each of them. Skip, completion, click and reward verification are only logged.
 */
package peldero;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.getcapacitor.JSObject;

import game.heita.kpxxz.AdRewardPlugin;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardAdEventListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdRewardPlugin plugin;
    /**
     * Flag shared with whoever built this listener. The compareAndSet from false to true lets only
     * the first end-of-playback callback emit onAdClose.
     */
    public final AtomicBoolean finished;

    public RewardAdEventListener(AdRewardPlugin adRewardPlugin, AtomicBoolean atomicBoolean) {
        this.plugin = adRewardPlugin;
        this.finished = atomicBoolean;
    }

    @Override
    public final void onAdClose() {
        Log.d("AdReward", "广告关闭");
        if (this.finished.compareAndSet(false, true)) {
            this.plugin.notifyListeners("onAdClose", new JSObject());
        }
        // Clearing sits outside the guard, so the ad reference is released even when another
        // callback already sent the close event.
        AdRewardPlugin.setRewardVideoAd(this.plugin, null);
    }

    @Override
    public final void onAdShow() {
        Log.d("AdReward", "广告开始展示");
        this.plugin.notifyListeners("onAdShow", new JSObject());
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.d("AdReward", "广告被点击");
    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Log.d("AdReward", "奖励到达: " + isRewardValid);
        // An invalid reward sends nothing; the reward type and extra info are not read.
        if (isRewardValid) {
            JSObject data = new JSObject();
            data.put("success", true);
            this.plugin.notifyListeners("onRewardArrived", data);
        }
    }

    @Override
    public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Log.d("AdReward", "验证奖励: " + rewardVerify);
    }

    @Override
    public final void onSkippedVideo() {
        Log.d("AdReward", "跳过视频");
    }

    @Override
    public final void onVideoComplete() {
        Log.d("AdReward", "视频播放完成");
    }

    @Override
    public final void onVideoError() {
        Log.e("AdReward", "视频播放出错");
        if (this.finished.compareAndSet(false, true)) {
            JSObject data = new JSObject();
            // error true lets listeners tell an error close apart from a normal close, whose
            // payload is empty.
            data.put("error", true);
            this.plugin.notifyListeners("onAdClose", data);
        }
        AdRewardPlugin.setRewardVideoAd(this.plugin, null);
    }
}
