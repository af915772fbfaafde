/*
 * Exposes one express banner ad at a time to the web layer as the Capacitor plugin "BannerAd".
 * loadBanner records the codeId and position, then on the main thread destroys any current banner
 * and asks mAdNative to load a new one through BannerLoadListener. The loaded ad enters mBannerAd
 * only through the static setBannerAd. showBanner wraps the ad's view in a FrameLayout attached to
 * the activity's content view, hideBanner only hides that container, and destroyBanner releases
 * both the ad and the container. All view work is sent to the main thread, and mBannerAd,
 * mBannerContainer and currentPosition are the state shared between these steps.
 */
package game.heita.kpxxz;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import peldero.BannerActionTask;
import peldero.BannerLoadListener;
import peldero.BannerInteractionListener;
import peldero.BannerDislikeListener;

@CapacitorPlugin(name = "BannerAd")
public class BannerAdPlugin extends Plugin {
    private static final String TAG = "BannerAdPlugin";
    /**
     * Created by the main-thread task queued in load; while it is still null, loadBannerAction
     * rejects the call.
     */
    private TTAdNative mAdNative;
    private FrameLayout mBannerContainer;
    private TTNativeExpressAd mBannerAd;
    /**
     * Read only when the container is created, so a new position takes effect on the first show
     * after a load, because each load destroys the old container.
     */
    private String currentPosition = "bottom";
    private String currentCodeId;

    @Override
    public void load() {
        super.load();
        // 在主线程初始化
        getBridge().executeOnMainThread(this::loadAdManager);
    }

    private void loadAdManager() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        mAdNative = ttAdManager.createAdNative(getContext());
    }

    @PluginMethod
    public void loadBanner(PluginCall call) {
        String codeId = call.getString("codeId");
        // Position defaults to "bottom", and any value other than "top" is also laid out at the
        // bottom.
        String position = call.getString("position", "bottom");

        if (codeId == null || codeId.isEmpty()) {
            call.reject("必须提供广告位 ID (codeId)");
            return;
        }
        // These fields are written on the calling thread before the main-thread task runs.
        currentCodeId = codeId;
        currentPosition = position;

        getBridge().executeOnMainThread(() -> loadBannerAction(codeId, position, call));
    }

    private void loadBannerAction(String codeId, String position, PluginCall call) {
        // Any banner already on screen is removed and destroyed first, so after a reload
        // showBanner must be called again.
        destroyBannerInternal();

        int adWidth = 360;
        int adHeight = 160;

        // 日志：捕获开始加载Banner
        Log.i(TAG, "==================== 横幅广告加载开始 ====================");
        Log.i(TAG, "广告位ID: " + codeId);
        Log.i(TAG, "显示位置: " + position);
        Log.i(TAG, "SDK是否就绪: " + TTAdSdk.isSdkReady());
        Log.i(TAG, "SDK版本: " + TTAdSdk.getAdManager().getSDKVersion());

        // 获取屏幕密度用于计算像素尺寸
        float density = getContext().getResources().getDisplayMetrics().density;
        // The dp size is scaled to pixels and truncated by the int cast: at density 2.75, 360x160
        // dp gives 990x440 px, and at density 1.5 it gives 540x240 px.
        int pxWidth = (int) (adWidth * density);
        int pxHeight = (int) (adHeight * density);

        Log.i(TAG, "广告尺寸: " + pxWidth + "x" + pxHeight + " px (" + adWidth + "x" + adHeight + " dp)");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(pxWidth, pxHeight)
                .build();

        Log.i(TAG, "AdSlot已创建");

        if (mAdNative != null) {
            Log.i(TAG, "开始调用 loadBannerExpressAd...");
            // The call is passed to BannerLoadListener and is not resolved in this method.
            mAdNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this, call));
        } else {
            call.reject("广告加载器未初始化");
        }
    }

    @PluginMethod
    public void showBanner(PluginCall call) {
        // The task gets this plugin, the call and an action code: 0 here, 1 for hide and 2 for
        // destroy.
        getBridge().executeOnMainThread(new BannerActionTask(this, call, 0));
    }

    public void showBannerAction(PluginCall call) {
        // Rejects until an ad has been stored through setBannerAd.
        if (mBannerAd == null) {
            call.reject("请先加载广告");
            return;
        }

        // The container is built once and reused across show and hide; its full width and
        // wrap-content height let the banner's own height decide the strip's height.
        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(getActivity());
            mBannerContainer.setBackgroundColor(Color.TRANSPARENT);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            if ("top".equals(currentPosition)) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }

            mBannerContainer.setLayoutParams(params);

            // The gravity in these FrameLayout params positions the container only if the content
            // view lays out its children as a FrameLayout.
            ViewGroup rootView = getActivity().getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);
            rootView.addView(mBannerContainer);
        }

        // The listeners are set again on every show, each given this plugin.
        mBannerAd.setExpressInteractionListener(new BannerInteractionListener(this));
        mBannerAd.setDislikeCallback(getActivity(), new BannerDislikeListener(this));

        View adView = mBannerAd.getExpressAdView();
        if (adView != null && mBannerContainer != null) {
            // Clearing first means a repeated show re-adds the same ad view without stacking
            // copies or adding a view that still has a parent.
            mBannerContainer.removeAllViews();
            mBannerContainer.addView(adView);
            // 之前 hideBanner 隐藏过的容器需重新显示
            mBannerContainer.setVisibility(View.VISIBLE);

            JSObject result = new JSObject();
            result.put("success", true);
            call.resolve(result);
        } else {
            // The container stays attached, possibly empty, when the ad returns no view.
            call.reject("无法获取广告视图");
        }
    }

    @PluginMethod
    public void hideBanner(PluginCall call) {
        getBridge().executeOnMainThread(new BannerActionTask(this, call, 1));
    }

    public void hideBannerAction(PluginCall call) {
        if (mBannerContainer != null) {
            // GONE frees the layout space but keeps the container and ad, so showBanner can
            // redisplay without a reload; hiding a destroyed or never-shown banner rejects.
            mBannerContainer.setVisibility(View.GONE);
            call.resolve();
        } else {
            call.reject("广告未显示");
        }
    }

    @PluginMethod
    public void destroyBanner(PluginCall call) {
        getBridge().executeOnMainThread(new BannerActionTask(this, call, 2));
    }

    public void destroyBannerAction(PluginCall call) {
        destroyBannerInternal();
        call.resolve();
    }

    /**
     * The ad is destroyed, then the container is detached and emptied, and both references are
     * nulled; every step has a null check, so a second call does nothing.
     */
    private void destroyBannerInternal() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mBannerContainer != null) {
            ViewGroup parent = (ViewGroup) mBannerContainer.getParent();
            if (parent != null) {
                parent.removeView(mBannerContainer);
            }
            mBannerContainer.removeAllViews();
            mBannerContainer = null;
        }
    }

    /**
     * 供 Callback 获取横幅广告容器
     */
    public static FrameLayout getBannerContainer(BannerAdPlugin plugin) {
        return plugin.mBannerContainer;
    }

    /**
     * 供 Callback 设置横幅广告实例
     */
    public static void setBannerAd(BannerAdPlugin plugin, TTNativeExpressAd ad) {
        plugin.mBannerAd = ad;
    }

    @Override
    public void handleOnDestroy() {
        super.handleOnDestroy();
        // Releases the ad and the container along with the host, without needing a destroyBanner
        // call from the web layer.
        destroyBannerInternal();
    }
}
