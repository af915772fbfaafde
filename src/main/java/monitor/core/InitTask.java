/*
 * Startup work run once as a Runnable. It opens the log database and stores it, with a new
 * LogRecorder, in the FeedbackManager singleton. When the process name matches the package name,
 * it queues a BackgroundTask on the handler from ReflectCache. If monitoring is enabled, it
 * creates the AdCallbackDispatcher once and starts its AdState a single time.
 */
package monitor.core;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.plugin.xj_2;

import feedback.FeedbackManager;
import feedback.LogDbHelper;
import app.tools.feedback.BackgroundTask;
import ad.callback.AdCallbackDispatcher;
import ad.callback.AdInitializer;
import ad.callback.AdState;
import monitor.log.LogRecorder;
import monitor.util.ReflectCache;

// 初始化任务
public final class InitTask implements Runnable {
    public final Context context;
    public final boolean enableMonitor;

    public InitTask(Context context, boolean enableMonitor) {
        this.context = context;
        this.enableMonitor = enableMonitor;
    }

    @Override
    public final void run() {
        FeedbackManager feedbackManager = FeedbackManager.getInstance();
        Context context = this.context;
        try {
            // If opening the database throws, the failure is swallowed and activity keeps its
            // previous value.
            feedbackManager.activity = new LogDbHelper(new xj_2(context), "npth_log.db", null, 1).getWritableDatabase();
        } catch (Throwable th) {
        }
        feedbackManager.issueId = new LogRecorder();
        // 仅当进程名与包名一致（或获取失败）时投递后台任务
        mainProcess: {
            // If the process-name lookup throws, the check is skipped and the task is still
            // posted. Only a readable name that differs from the package name skips it.
            try {
                Object target = MonitorHolder.config.target;
                if (!ReflectCache.getProcessName().equals(context.getPackageName())) {
                    break mainProcess;
                }
            } catch (Exception e) {
            }
            Handler handler = ReflectCache.getHandler();
            BackgroundTask task = new BackgroundTask();
            task.payload = context;
            // A zero delay queues the task behind messages already waiting on the handler's thread
            // instead of running it inline.
            handler.postDelayed(task, 0);
        }
        if (this.enableMonitor) {
            if (AdCallbackDispatcher.instance == null) {
                synchronized (AdCallbackDispatcher.class) {
                    if (AdCallbackDispatcher.instance == null) {
                        AdCallbackDispatcher.instance = new AdCallbackDispatcher(context);
                    }
                }
            }
            AdState state = (AdState) AdCallbackDispatcher.instance.target;
            // The flag is set only after the AdInitializer constructor returns, so if construction
            // throws, a later run tries again.
            if (!state.started) {
                new AdInitializer(state);
                state.started = true;
            }
        }
    }
}
