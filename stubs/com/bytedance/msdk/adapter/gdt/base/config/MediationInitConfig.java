// Stand-in for the mediation SDK's init config handed to the GDT adapter: the app id and the
// callback that takes init events.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import androidx.arch.core.util.Function;

public class MediationInitConfig {
    private final String appId;
    private final Function<SparseArray<Object>, Object> initCallback;

    public MediationInitConfig(String appId, Function<SparseArray<Object>, Object> initCallback) {
        this.appId = appId;
        this.initCallback = initCallback;
    }

    public String getAppId() {
        return appId;
    }

    public Function<SparseArray<Object>, Object> getInitCallback() {
        return initCallback;
    }
}
