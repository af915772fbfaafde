/*
 * Exposes rewarded-video ads to the web layer as the Capacitor plugin "AdReward". On load it
 * initializes and starts the ad SDK once per process, guarded by the shared static flag
 * InitState.initialized. loadAd checks for a codeId and then, on the main thread, asks a lazily
 * created TTAdNative for a portrait reward video, handing the call to RewardLoadCallback. The ad
 * instance reaches mTTRewardVideoAd only through the static setRewardVideoAd. Because of this,
 * loadAd must come before showAd, which otherwise rejects.
 */
package game.heita.kpxxz;

import rit.select.CustomController;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import peldero.RewardAdEventListener;
import peldero.RewardLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import startup.StartCallback;
import startup.InitState;

@CapacitorPlugin(name = "AdReward")
public class AdRewardPlugin extends Plugin {

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mTTRewardVideoAd;

    @Override
    public void load() {
        // 在 UI 线程初始化 SDK
        getActivity().runOnUiThread(this::initAds);
    }

    /**
     * The static flag makes later plugin instances in the same process skip initialization; it is
     * set only after init and start return, so if either throws, the flag stays false and the next
     * load tries again.
     */
    private void initAds() {
        Context context = getContext();
        if (!InitState.initialized) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID") // 您的 App ID
                    .appName("黑塔")
                    .debug(false)
                    .useMediation(true)
                    .customController(new CustomController(1))
                    .build());
            TTAdSdk.start(new StartCallback());
            InitState.initialized = true;
        }
    }

    @PluginMethod
    public void loadAd(PluginCall call) {
        // 获取前端传递的 codeId
        String codeId = call.getString("codeId");
        // Only null is rejected here; an empty string is passed on to the SDK as the code ID.
        if (codeId == null) {
            call.reject("必须提供广告位 ID (codeId)");
            return;
        }

        // 确保在主线程加载广告
        getBridge().executeOnMainThread(() -> this.loadAdInternal(codeId, call));
    }

    /**
     * The native loader is created on the first load and reused afterwards; a fresh flag is built
     * for every request so no state from an earlier request carries over.
     */
    private void loadAdInternal(String codeId, PluginCall call) {
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        }

        AtomicBoolean isCallResolved = new AtomicBoolean(false);

        // 使用传入的 codeId 构建 AdSlot（方向 1：竖屏）
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .build();

        // Nothing in this method resolves or rejects the call; it goes to the load callback
        // together with this request's flag.
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardLoadCallback(this, isCallResolved, call));
    }

    @PluginMethod
    public void showAd(PluginCall call) {
        // Null means no ad has been set through setRewardVideoAd yet, or the last show attempt
        // threw.
        if (mTTRewardVideoAd == null) {
            call.reject("广告未加载或已过期，请先调用 loadAd");
            return;
        }

        getBridge().executeOnMainThread(() -> showAdInternal(call));
    }

    private void showAdInternal(PluginCall call) {
        AtomicBoolean isCallResolved = new AtomicBoolean(false);

        // The listener is attached before showing so that events from this display go to a
        // listener holding this plugin and a new per-show flag.
        mTTRewardVideoAd.setRewardAdInteractionListener(new RewardAdEventListener(this, isCallResolved));

        try {
            mTTRewardVideoAd.showRewardVideoAd(this.getActivity());
            // The call resolves as soon as showRewardVideoAd returns without throwing, that is,
            // when display starts rather than when the video ends or a reward is granted.
            call.resolve();
        } catch (Throwable t) {
            Log.e("AdReward", "展示激励广告失败", t);
            // Clearing the field makes every later showAd reject until a new ad is set.
            mTTRewardVideoAd = null; // 发生异常时清理引用
            call.reject("展示激励广告失败: " + t.getMessage());
        }
    }

    /**
     * 供 Callback 调用，设置激励视频广告实例
     */
    public static void setRewardVideoAd(AdRewardPlugin plugin, TTRewardVideoAd ad) {
        plugin.mTTRewardVideoAd = ad;
    }
}
