/*
 * Receives full-screen video load callbacks from the ad SDK and records each outcome on the shared
 * FullScreenVideoHolder. It keeps the cached flag and the loaded ad there, then forwards the
 * outcome to the holder's activity as a named event. Holder state is set before the activity null
 * check, so results are kept even with no activity attached.
 */
package ads.nativeview;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
 public final FullScreenVideoHolder host;

 public FullScreenVideoListener(FullScreenVideoHolder host) {
  this.host = host;
 }

 @Override
 public final void onError(int code, String message) {
  Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
  Log.e("z", String.format("回调方法名称 methodName =  %1$s", "onInterstitialFullLoadFail"));
  Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, message));
  Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
  // A failed load clears the flag so the holder no longer reports an ad as ready.
  host.cached = false;
  if (host.activity == null) return;
  host.activity.sendEvent("onInterstitialFullLoadFail", new LoadError(code, message));
 }

 @Override
 public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
 }

 @Override
 public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
  host.cached = true;
  // The ad is stored on the holder together with the flag.
  host.ad = ad;
  if (host.activity == null) return;
  host.activity.sendEvent("onInterstitialFullAdLoad", null);
 }

 @Override
 public final void onFullScreenVideoCached() {
  // This sets only the flag and leaves host.ad as stored by onFullScreenVideoAdLoad.
  host.cached = true;
  if (host.activity == null) return;
  host.activity.sendEvent("onInterstitialFullCached", null);
 }
}
