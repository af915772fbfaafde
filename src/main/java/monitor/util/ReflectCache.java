package monitor.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.Field;

/**
 * Lookups the monitor makes once and keeps: its worker handler, and the BuildConfig fields.
 */
public final class ReflectCache {
    public static Field versionNameField;
    public static Field versionCodeField;
    private static Handler handler;

    // 监控的后台线程
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("npth_worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    // The app's BuildConfig class, or null when it has none.
    public static Class<?> loadBuildConfig(Context context) {
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (Throwable t) {
            return null;
        }
    }
}
