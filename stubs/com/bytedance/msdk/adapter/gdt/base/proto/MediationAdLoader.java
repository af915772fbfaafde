// Stand-in for the mediation SDK's ad loader that a GDT adapter loader reports to; the mediation
// SDK hands it in.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

public interface MediationAdLoader {
    boolean isClientBidding();

    boolean isMultiBidding();

    void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> gmAd);

    void notifyAdFailed(int code, String message);
}
