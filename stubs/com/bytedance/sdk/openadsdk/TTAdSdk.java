// Stand-in for the ad SDK's entry point: keeps the config and the custom (privacy) controller.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static TTCustomController customController;
    private static boolean ready;
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        customController = adConfig.getCustomController();
        manager = new TTAdManager(context.getApplicationContext());
    }

    /** Answers on the main looper: success once init has run, else an error. */
    public static void start(Callback callback) {
        StandInAd.post(() -> {
            ready = config != null;
            if (callback == null) return;
            if (ready) callback.success();
            else callback.fail(4000, "sdk not init");
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    /** The manager made by init; before init one without a context (createAdNative hands one in). */
    public static TTAdManager getAdManager() {
        if (manager == null) manager = new TTAdManager(null);
        return manager;
    }

    /** Takes a new privacy controller in place of the one given at init. */
    public static void updatePrivacyConfig(TTCustomController controller) {
        customController = controller;
    }

    public static TTCustomController getCustomController() {
        return customController;
    }
}
