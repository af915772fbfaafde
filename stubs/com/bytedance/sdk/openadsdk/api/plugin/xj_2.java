// Stand-in for the ad SDK's plugin context wrapper (R8 name): hands every call on to the host context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class xj_2 extends ContextWrapper {
    public xj_2(Context base) {
        super(base);
    }
}
