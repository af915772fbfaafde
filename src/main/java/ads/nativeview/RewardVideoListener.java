/*
 * Receives rewarded video load callbacks from the ad SDK, stores the cached flag and loaded ad on
 * the shared RewardVideoHolder, and forwards each outcome to the holder's activity as a named
 * event. State is updated before the activity null check, so a load finishing with no activity
 * attached is still recorded.
 */
package ads.nativeview;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
 public final RewardVideoHolder host;

 public RewardVideoListener(RewardVideoHolder host) {
  this.host = host;
 }

 @Override
 public final void onError(int code, String message) {
  Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
  Log.e("z", String.format("回调方法名称 methodName =  %1$s", "onRewardVideoLoadFail"));
  Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, message));
  Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
  // Failure clears the flag; the code and message travel to the activity inside a LoadError.
  host.cached = false;
  if (host.activity == null) return;
  host.activity.sendEvent("onRewardVideoLoadFail", new LoadError(code, message));
 }

 @Override
 public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
  host.ad = ad;
  host.cached = true;
  if (host.activity == null) return;
  host.activity.sendEvent("onRewardVideoAdLoad", null);
 }

 @Override
 public final void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
  // Unlike the full-screen listener, the variant carrying the ad also marks the holder cached, but
  // it does not replace host.ad.
  host.cached = true;
  if (host.activity == null) return;

  host.activity.sendEvent("onRewardVideoCached", null);
 }


 @Override
 public final void onRewardVideoCached() {
  // Both cached variants send the same event name, so the activity cannot tell which one fired.
  host.cached = true;
  if (host.activity == null) return;
  host.activity.sendEvent("onRewardVideoCached", null);
 }
}
