/*
 * Process-wide static state: app context, version config, the shared MonitorState and a lazily
 * created dispatcher. The dispatcher's target is the object that hf_2.hf returns for the name
 * "npth" in private mode.
 */
package monitor.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.hf_2;

import ad.callback.AdCallbackDispatcher;
import rit.select.InfoBinding;

public abstract class MonitorHolder {
    /**
     * getInstance reads appContext only when it first creates the dispatcher, so assigning it
     * later does not change the stored target.
     */
    public static Context appContext = null;
    public static InfoBinding config = null;
    public static final MonitorState store = new MonitorState();
    public static volatile AdCallbackDispatcher instance = null;
    public static long startTime = 0;

    public static AdCallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (MonitorHolder.class) {
                if (instance == null) {
                    AdCallbackDispatcher dispatcher = new AdCallbackDispatcher(2);
                    dispatcher.target = hf_2.hf(appContext, "npth", Context.MODE_PRIVATE);
                    instance = dispatcher;
                }
            }
        }
        return instance;
    }
}
