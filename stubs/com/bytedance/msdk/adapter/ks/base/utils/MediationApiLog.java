// Stand-in for the mediation SDK's adapter log: writes to logcat.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
