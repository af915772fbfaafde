/*
 * Callback contract receiving a thrown exception and the thread it occurred on.
 */
package monitor.core;

// 崩溃回调接口
public interface CrashHandler {
    boolean onCrash(Throwable throwable, Thread thread);

    boolean isEnabled();
}
