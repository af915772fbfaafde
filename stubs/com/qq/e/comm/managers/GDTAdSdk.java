// Stand-in for the GDT ad SDK's entry: init does nothing, the download dialog's button listener is
// kept for the dialog to call, and loads are answered on the main looper.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public final class GDTAdSdk {
    /** Code and message of the SDK's no-ad answer, sent for an empty slot id. */
    public static final int NO_AD = 5004;
    public static GDTAppDialogClickListener appDialogClickListener;

    public static void init(Context context, String id) {
    }

    public static void setAppDialogClickListener(GDTAppDialogClickListener listener) {
        appDialogClickListener = listener;
    }

    /** Runs an SDK answer on the main looper, as the SDK calls its listeners. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load on the main looper: the no-ad error for an empty slot id, else the ad. */
    public static void answer(String posId, Consumer<AdError> noAd, Runnable ad) {
        post(() -> {
            if (TextUtils.isEmpty(posId)) {
                noAd.accept(new AdError(NO_AD, "没有广告"));
            } else {
                ad.run();
            }
        });
    }
}
