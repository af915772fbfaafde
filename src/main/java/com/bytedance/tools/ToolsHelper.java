package com.bytedance.tools;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import check.AdnChecker;
import storage.SettingStore;

/**
 * The tools' own helper: the tool log, one line per ad callback in the folder logDir, and the
 * device and network facts the tools show.
 */
public final class ToolsHelper {
    // the tool log folder, set by createLogDir
    public static String logDir;
    // true once the tool log is initialised
    public static boolean logReady;

    /** Creates the tool log folder under the app's files; false when it cannot be made. */
    public static boolean createLogDir(Context context) {
        File dir = new File(context.getFilesDir(), "tt_tools_log");
        logDir = dir.getAbsolutePath();
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Starts the log with a line of the device facts. */
    public static void startLog() {
        write("init tool log, app_id=" + deviceInfo(2) + ", device=" + deviceInfo(3) + ", os_api=" + Build.VERSION.SDK_INT);
    }

    /** Writes one ad callback to the tool log; before the log is initialised only logcat gets it. */
    public static void logCallback(String event, Object slotId, Object ecpm, Object extra) {
        String line = event + " slot=" + slotId + " ecpm=" + ecpm + (extra != null ? " extra=" + extra : "");
        Log.d("TT_TOOLS", line);
        if (logReady) {
            write(line);
        }
    }

    static synchronized void write(String line) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(logDir, "tool_log.txt"), true)) {
            writer.write(time + " " + line + "\n");
        } catch (IOException e) {
            Log.w("TT_TOOLS", e.toString());
        }
    }

    /** Device facts by index: 2 app id, 3 device model, 6 IMEI and 7 OAID as set, 9 ANDROID_ID. */
    public static String deviceInfo(int index) {
        Context context = ToolsProvider.appContext;
        switch (index) {
            case 2:
                return AdnChecker.config(context).optString("app_id");
            case 3:
                return Build.MODEL;
            case 6:
                return SettingStore.getValue(context, 10);
            case 7:
                return SettingStore.getValue(context, 13);
            case 9:
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            default:
                return "";
        }
    }

    /** True when the network's mediation adapter class is in the app. */
    public static boolean hasAdapter(String adnKey) {
        return hasClass(AdnChecker.network(adnKey).optString("adapter"));
    }

    /** True when the network's SDK class is in the app. */
    public static boolean hasSdk(String adnKey) {
        return hasClass(AdnChecker.network(adnKey).optString("sdk"));
    }

    static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** True when every component the network needs is declared in the app's manifest. */
    public static boolean declaresManifest(Context context, String adnKey) {
        JSONArray needed = AdnChecker.network(adnKey).optJSONArray("manifest");
        HashSet<String> declared = new HashSet<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
            for (ComponentInfo[] components : new ComponentInfo[][]{info.activities, info.providers, info.services, info.receivers}) {
                if (components != null) {
                    for (ComponentInfo component : components) {
                        declared.add(component.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = 0; needed != null && i < needed.length(); i++) {
            if (!declared.contains(needed.optString(i))) {
                return false;
            }
        }
        return true;
    }

    public static JSONObject toJson(Map map) {
        return new JSONObject(map);
    }
}
