/*
 * Sends one session record. It serializes the version-info map from MonitorHolder.config to UTF-8
 * JSON and posts it with the aid in the query string.
 */
package monitor.core;

import java.util.Map;

import com.bytedance.tools.ToolsHelper;
import mediation.MediationManager;

// session 上传任务
public final class SessionUploadTask implements Runnable{
    @Override
    public final void run() {
        // This call runs outside the try, so an exception here propagates out of run.
        Map config = MonitorHolder.config.buildVersionInfo();
        try {
            byte[] payload = ToolsHelper.toJson(config).toString().getBytes("UTF-8");
            // The aid is concatenated from Map.get, so a missing key produces "aid=null".
            String url = "https://apmplus.volces.com/monitor/collect/c/session?" + "device_platform=android&version_code=137&iid=iid" + "&aid=" + config.get("aid");
            try {
                MediationManager.postBytes(url, payload, true);
            } catch (Throwable th) {
                // Post failures are caught and their message is read but discarded.
                th.getMessage();
            }
        } catch (Throwable th2) {
        }
    }
}
