// Stand-in for an ad SDK log helper named so by R8: xj logs a throwable.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class pl {
    public static void xj(Throwable throwable) {
        Log.w("TTAdSdk", throwable);
    }
}
