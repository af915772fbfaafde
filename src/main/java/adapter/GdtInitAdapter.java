package adapter;

import android.content.Context;

import ad.callback.AdCallbackDispatcher;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Starts the GDT SDK for the mediation SDK; download dialog button clicks go to the init
 * callback of `initConfig`.
 */
public final class GdtInitAdapter {
    public MediationInitConfig initConfig;

    public void init(Context context, MediationInitConfig config) {
        initConfig = config;
        GDTAdSdk.init(context, config.getAppId());
        // onButtonClick takes any type.
        GDTAdSdk.setAppDialogClickListener(new AdCallbackDispatcher(11, this));
    }
}
