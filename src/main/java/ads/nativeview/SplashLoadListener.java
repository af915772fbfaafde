/*
 * Turns splash ad load and render results into outcomes on the slot's detail activity. Load and
 * render failures both log the error code and message and mark onSplashAdLoadFail with a
 * LoadError. Load success is ignored. Only render success stores the ad in the slot and marks
 * onSplashAdLoadSuccess, so a splash ad counts as loaded only after it has rendered.
 */
package ads.nativeview;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdSlot splashSlot;

    public SplashLoadListener(SplashAdSlot splashSlot) {
        this.splashSlot = splashSlot;
    }


    /**
     * 加载失败
     *
     * @param adError 失败原因
     */
    @Override
    public final void onSplashLoadFail(CSJAdError adError) {
        // These defaults apply when the SDK passes no error object: the log and the LoadError then
        // get code -1 and an empty message.
        int code = -1;
        String msg = "";
        if (adError != null) {
            code = adError.getCode();
            msg = adError.getMsg();
        }
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("z", String.format("回调方法名称 methodName =  %1$s", "onSplashAdLoadFail"));
        Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, msg));
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        AdSlotDetailActivity activity = splashSlot.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onSplashAdLoadFail", new LoadError(code, msg));

    }

    /**
     * 加载成功
     */
    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {
        //do nothing
    }


    /**
     * 渲染成功
     */

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        // The ad is stored before the activity check, so it is kept even when no activity is
        // attached.
        splashSlot.splashAd = ad;
        AdSlotDetailActivity activity = splashSlot.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onSplashAdLoadSuccess", null);
    }

    /**
     * 渲染失败
     *
     * @param adError  失败原因
     */
    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {
        int code = -1;
        String msg = "";
        if (adError != null) {
            code = adError.getCode();
            msg = adError.getMsg();
        }
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        // A render failure is logged and marked under the same name as a load failure, so the
        // activity cannot tell the two apart by name.
        Log.e("z", String.format("回调方法名称 methodName =  %1$s", "onSplashAdLoadFail"));
        Log.e("z", String.format("error_code = %1$s error_message = %2$s", code, msg));
        Log.e("z", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        AdSlotDetailActivity activity = splashSlot.activity;
        if (activity == null) {
            return;
        }
        activity.markLoadResult("onSplashAdLoadFail", new LoadError(code, msg));
    }
}
