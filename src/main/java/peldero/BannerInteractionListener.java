/*
 * Passes express banner interaction and render callbacks from the ad SDK to the plugin's
 * JavaScript listeners as four events: click, show, render success and render failure. Only render
 * failure carries data; the view, type, width and height arguments are never read.
 */
package peldero;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.getcapacitor.JSObject;

import game.heita.kpxxz.BannerAdPlugin;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAdPlugin plugin;

    public BannerInteractionListener(BannerAdPlugin bannerAdPlugin) {
        this.plugin = bannerAdPlugin;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        Log.d("BannerAdPlugin", "横幅广告被点击");
        JSObject data = new JSObject();
        this.plugin.notifyListeners("onBannerClick", data);
    }

    @Override
    public final void onAdShow(View view, int type) {
        Log.d("BannerAdPlugin", "横幅广告展示");
        JSObject data = new JSObject();
        this.plugin.notifyListeners("onBannerShow", data);
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        Log.e("BannerAdPlugin", "横幅广告渲染失败: " + code + ", " + msg);
        JSObject data = new JSObject();
        // The code and message keys let the JavaScript side tell render failure causes apart; the
        // same values are also written to the error log.
        data.put("code", code);
        data.put("message", msg);
        this.plugin.notifyListeners("onBannerRenderFail", data);
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        Log.d("BannerAdPlugin", "横幅广告渲染成功");
        this.plugin.notifyListeners("onBannerRenderSuccess", new JSObject());
    }
}
