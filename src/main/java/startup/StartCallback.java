package startup;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Logs the result of starting the ad SDK.
 */
public final class StartCallback implements TTAdSdk.Callback {

    @Override
    public void success() {
        Log.i("AdReward", "广告 SDK 启动成功");
    }

    @Override
    public void fail(int code, String msg) {
        Log.e("AdReward", "广告 SDK 启动失败: " + code + ", " + msg);
    }
}
