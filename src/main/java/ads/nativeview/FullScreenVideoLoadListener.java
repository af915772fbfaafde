/*
 * Records a full-screen video load outcome in the shared FullVideoAdState and reports it to that
 * state's detail activity when one is set. The load callback and the no-argument cache callback
 * set loaded to true, and the load callback also stores the ad. An error sets loaded to false and
 * logs the code and message under tag "z" between start and end marker lines. It then passes them
 * to the activity as a LoadError. The cache callback that takes an ad does nothing.
 */
package ads.nativeview;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频的加载监听.
 */
public final class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final FullVideoAdState state;

    public FullScreenVideoLoadListener(FullVideoAdState state) {
        this.state = state;
    }

    // 视频广告加载后，视频资源缓存到本地的回调
    @Override
    public final void onFullScreenVideoCached() {
        FullVideoAdState s = this.state;
        s.loaded = true;
        AdSlotDetailActivity on = s.activity;
        // Without an activity, only the loaded flag changes.
        if (on == null) return;
        on.markLoadResult("onFullVideoCached", null);
    }

    // 视频广告加载后，视频资源缓存到本地的回调
    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    @Override
    public final void onError(int errCode, String errMsg) {
        Log.e("z", String.format(
                "-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("z", String.format(
                "回调方法名称 methodName =  %1$s", "onFullVideoLoadFail"));
        Log.e("z", String.format(
                "error_code = %1$s error_message = %2$s", errCode, errMsg));
        Log.e("z", String.format(
                "-------------------------- %1$s --------------------------", "tools error info end"));

        FullVideoAdState s = this.state;
        // Resetting here means a flag set by an earlier success does not stay true after a
        // failure.
        s.loaded = false;
        AdSlotDetailActivity on = s.activity;
        if (on == null) return;
        on.markLoadResult("onFullVideoLoadFail", new LoadError(errCode, errMsg));
    }

    // 视频广告素材加载到内存的回调
    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        FullVideoAdState s = this.state;
        s.loaded = true;
        s.fullScreenVideoAd = ad;
        AdSlotDetailActivity on = s.activity;
        if (on == null) return;
        on.markLoadResult("onFullVideoAdLoad", null);
    }
}
