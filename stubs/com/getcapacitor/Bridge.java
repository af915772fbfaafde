// Stand-in for Capacitor's Bridge: creates the registered plugins, routes web-side calls to their
// @PluginMethod methods and hands every resolve, reject and event to the web side's listener.
package com.getcapacitor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Bridge {

    /** The web side: receives each message ({"type":"resolve"|"reject"|"event", ...}). */
    public interface WebListener {
        void onMessage(JSObject message);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private WebListener webListener;

    Bridge(Activity activity, List<Class<? extends Plugin>> pluginClasses) {
        this.activity = activity;
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            try {
                Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.bridge = this;
                plugin.name = pluginClass.getAnnotation(CapacitorPlugin.class).name();
                plugins.put(plugin.name, plugin);
                plugin.load();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create plugin " + pluginClass.getName(), e);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void executeOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void setWebListener(WebListener listener) {
        this.webListener = listener;
    }

    /** One web-side call: runs the plugin's @PluginMethod on the calling thread. */
    public void callPluginMethod(String pluginName, String methodName, JSObject options) {
        PluginCall call = new PluginCall(this, pluginName, methodName, options == null ? new JSObject() : options);
        Plugin plugin = plugins.get(pluginName);
        Method method = null;
        if (plugin != null) {
            try {
                method = plugin.getClass().getMethod(methodName, PluginCall.class);
            } catch (NoSuchMethodException ignored) {
                // answered below
            }
        }
        if (method == null || !method.isAnnotationPresent(PluginMethod.class)) {
            call.reject("\"" + pluginName + "." + methodName + "()\" is not implemented");
            return;
        }
        // The @PluginMethod runs here on the thread that called callPluginMethod, unlike
        // Capacitor, which queues each plugin call on its own background plugin thread. A plugin
        // that needs the main thread must still go through executeOnMainThread.
        try {
            method.invoke(plugin, call);
        } catch (InvocationTargetException e) {
            call.reject(String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            call.reject(e.toString());
        }
    }

    void send(JSObject message) {
        if (webListener != null) {
            webListener.onMessage(message);
        }
    }

    void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.handleOnDestroy();
        }
    }
}
