/*
 * Settles one reward video load request. It stores the ad object on the plugin when the SDK hands
 * it over, resolves the Capacitor call once the video is cached, and rejects it on error. The
 * shared resolved flag lets only the first of these outcomes settle the call, because both caching
 * overloads and onError all try to settle it.
 */
package peldero;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.getcapacitor.PluginCall;

import game.heita.kpxxz.AdRewardPlugin;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardLoadCallback implements TTAdNative.RewardVideoAdListener {
    public final AdRewardPlugin plugin;
    public final PluginCall call;
    public final AtomicBoolean resolved;

    public RewardLoadCallback(AdRewardPlugin plugin, AtomicBoolean resolved, PluginCall call) {
        this.plugin = plugin;
        this.resolved = resolved;
        this.call = call;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("AdReward", "加载失败: " + code + ", " + message);
        // An error after a resolve is only logged; the call stays resolved.
        if (resolved.compareAndSet(false, true)) {
            call.reject("加载失败: " + message);
        }
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
        Log.i("AdReward", "广告加载成功 (onRewardVideoAdLoad)");
        // 这里只保存广告对象，不 resolve，等待 onRewardVideoCached
        AdRewardPlugin.setRewardVideoAd(plugin, tTRewardVideoAd);
    }

    @Override
    public final void onRewardVideoCached() {
        Log.i("AdReward", "广告视频缓存完成 (onRewardVideoCached)");
        // 没有拿到广告对象时也 resolve
        if (resolved.compareAndSet(false, true)) {
            call.resolve();
        }
    }


    @Override
    public final void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
        Log.i("AdReward", "广告视频缓存完成2");
        // This replaces any ad stored by onRewardVideoAdLoad with the one passed here, before the
        // call is resolved.
        AdRewardPlugin.setRewardVideoAd(plugin, tTRewardVideoAd);
        if (resolved.compareAndSet(false, true)) {
            call.resolve();
        }
    }
}
