/*
 * Saves a stack-trace JSON payload for an application-not-responding event to a local file, then
 * posts it to a crash collection endpoint. The local copy is deleted only when the post returns
 * code 0. getInstance creates the reporter on first use and takes the context from
 * MonitorHolder.appContext at that moment.
 */
package anr.report;

import monitor.core.MonitorHolder;
import mediation.MediationManager;
import storage.AdErrorInfo;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public final class AnrReporter {
    public static volatile AnrReporter instance;
    public volatile Context context;

    public static AnrReporter getInstance() {
        if (instance == null) {
            AnrReporter reporter = new AnrReporter();
            reporter.context = MonitorHolder.appContext;
            instance = reporter;
        }
        return instance;
    }

    // 保存并上报ANR信息，上报成功后删除本地文件
    public final void reportAnr(JSONObject stackTraceJson) {
        // Null or empty payloads are ignored. Any exception in the save-and-post steps is
        // swallowed, so a failed post leaves the saved file on disk.
        if (stackTraceJson != null && stackTraceJson.length() > 0) {
            try {
                MonitorHolder.config.buildVersionInfo();
                // 写入本地
                String logPath = MediationManager.saveJson(new File(AdErrorInfo.getRootDir(this.context), "CrashLogJava"), "anr_" + String.valueOf(System.nanoTime()) + ".npth", stackTraceJson);
                // The upload_scene field is added after saving, so the file on disk lacks it and
                // only the posted body carries it.
                stackTraceJson.put("upload_scene", "direct");
                boolean success = MediationManager.postJson("https://apmplus.volces.com/apm/collect/crash", stackTraceJson.toString(), true).code == 0;
                // An empty path from saveJson means nothing was written, so there is nothing to
                // delete.
                if (success && !TextUtils.isEmpty(logPath)) {
                    File logFile = new File(logPath);
                    if (logFile.exists()) {
                        logFile.delete();
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
