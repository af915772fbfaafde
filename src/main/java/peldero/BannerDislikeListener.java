/*
 * Handles the dislike callback for a banner: when the user picks a dislike option, it empties the
 * plugin's banner container and tells JavaScript listeners the banner closed. Cancel and show
 * callbacks do nothing.
 */
package peldero;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.getcapacitor.JSObject;

import game.heita.kpxxz.BannerAdPlugin;

public final class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAdPlugin plugin;

    public BannerDislikeListener(BannerAdPlugin bannerAdPlugin) {
        this.plugin = bannerAdPlugin;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        BannerAdPlugin bannerAdPlugin = this.plugin;
        Log.d("BannerAdPlugin", "横幅广告被关闭");
        // The container can be null, so it is checked before removeAllViews; the onBannerClose
        // event is sent whether or not a container existed.
        if (BannerAdPlugin.getBannerContainer(bannerAdPlugin) != null) {
            BannerAdPlugin.getBannerContainer(bannerAdPlugin).removeAllViews();
        }
        bannerAdPlugin.notifyListeners("onBannerClose", new JSObject());
    }

    @Override
    public final void onShow() {
    }
}
