/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaced. When a thread dies, it first tells the CrashHandler held in MonitorHolder.store, if
 * that handler is set and enabled. It then prints the stack trace into a LimitedStringWriter and
 * puts it in a JSON report with the thread name, the crash time and MonitorHolder.startTime. That
 * report is sent by running BackgroundTask kind 2. Any exception from this work is swallowed, so
 * the earlier handler is still called last.
 */
package ad.callback;

import app.tools.feedback.BackgroundTask;

import java.io.PrintWriter;

import monitor.core.CrashHandler;
import monitor.core.MonitorHolder;

import org.json.JSONObject;

import text.LimitedStringWriter;

/**
 * Starts the crash monitor: an uncaught exception is handed to the registered CrashHandler,
 * posted as a crash report (BackgroundTask kind 2), then to the handler that was there before.
 */
public final class AdInitializer implements Thread.UncaughtExceptionHandler {
    /**
     * Null when no default handler was set before this one; chaining is then skipped.
     */
    public final Thread.UncaughtExceptionHandler previous;

    public AdInitializer(AdState state) {
        // This must be read before setDefaultUncaughtExceptionHandler, or previous would be this
        // object and uncaughtException would call itself without end.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashHandler callback = MonitorHolder.store.crashCallback;
            if (callback != null && callback.isEnabled()) {
                callback.onCrash(throwable, thread);
            }
            // 堆栈最多保留4000个字符
            LimitedStringWriter writer = new LimitedStringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            JSONObject report = new JSONObject();
            report.put("data", writer.toString());
            report.put("crash_thread_name", thread.getName());
            report.put("crash_time", System.currentTimeMillis());
            report.put("app_start_time", MonitorHolder.startTime);
            // run() is called directly on the crashing thread rather than posted, so the report is
            // finished before control passes to the previous handler.
            new BackgroundTask(2, report).run();
        } catch (Throwable ignored) {
        }
        // This sits outside the try block, so the previous handler runs even when building or
        // sending the report throws.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
