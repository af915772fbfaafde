/*
 * Settles a single banner load request. The SDK's load result either resolves or rejects the held
 * Capacitor call and then broadcasts a load event. On success, the first ad in the list is stored
 * on the plugin through setBannerAd.
 */
package peldero;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import game.heita.kpxxz.BannerAdPlugin;

import java.util.List;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BannerAdPlugin plugin;
    public final PluginCall call;

    public BannerLoadListener(BannerAdPlugin bannerAdPlugin, PluginCall pluginCall) {
        this.plugin = bannerAdPlugin;
        this.call = pluginCall;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("BannerAdPlugin", "==================== 横幅广告加载失败 ====================");
        Log.e("BannerAdPlugin", "错误代码: " + code);
        Log.e("BannerAdPlugin", "错误信息: " + message);
        JSObject result = new JSObject();
        result.put("success", false);
        result.put("code", code);
        result.put("message", message);
        // The same result object is both the reject data and the event payload, so the waiting
        // call and the listeners see identical success, code and message values.
        this.call.reject("加载失败: " + message, result);
        this.plugin.notifyListeners("onBannerLoadFail", result);
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list rejects the call without data and sends no onBannerLoadFail event,
        // unlike onError.
        if (list == null || list.size() <= 0) {
            Log.e("BannerAdPlugin", "横幅广告加载成功，但列表为空");
            this.call.reject("广告列表为空");
            return;
        }
        Log.i("BannerAdPlugin", "横幅广告加载成功");
        // Only the first ad is kept; any further ads in the list are dropped.
        BannerAdPlugin.setBannerAd(this.plugin, list.get(0));
        JSObject result = new JSObject();
        result.put("success", true);
        this.call.resolve(result);
        this.plugin.notifyListeners("onBannerLoaded", new JSObject());
    }
}
