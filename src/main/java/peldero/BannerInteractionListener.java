package peldero;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.getcapacitor.JSObject;

import game.heita.kpxxz.BannerAdPlugin;

/**
 * Forwards each SDK callback to JS as a banner event. The view and the numeric arguments are not
 * passed on, except the render-failure code.
 */
public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAdPlugin plugin;

    public BannerInteractionListener(BannerAdPlugin bannerAdPlugin) {
        this.plugin = bannerAdPlugin;
    }

    @Override
    public final void onAdClicked(View view, int i) {
        Log.d("BannerAdPlugin", "横幅广告被点击");
        JSObject jSObject = new JSObject();
        this.plugin.notifyListeners("onBannerClick", jSObject);
    }

    @Override
    public final void onAdShow(View view, int i) {
        Log.d("BannerAdPlugin", "横幅广告展示");
        JSObject jSObject = new JSObject();
        this.plugin.notifyListeners("onBannerShow", jSObject);
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        // A render failure only notifies listeners. It settles no call and leaves the stored
        // banner set.
        Log.e("BannerAdPlugin", "横幅广告渲染失败: " + i + ", " + str);
        JSObject jSObject = new JSObject();
        jSObject.put("code", i);
        jSObject.put("message", str);
        this.plugin.notifyListeners("onBannerRenderFail", jSObject);
    }

    /**
     * The two size values from the render are dropped.
     */
    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        Log.d("BannerAdPlugin", "横幅广告渲染成功");
        this.plugin.notifyListeners("onBannerRenderSuccess", new JSObject());
    }
}
