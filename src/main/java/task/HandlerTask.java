package task;

import android.os.Handler;

import connection.ConnectionChecker;
import monitor.core.SessionUploadTask;

/**
 * Queued by the connectivity check and posted on its handler: uploads the session when the
 * check found a network.
 */
public final class HandlerTask implements Runnable {
    public Handler handler;

    @Override
    public final void run() {
        if (ConnectionChecker.connected) {
            new SessionUploadTask().run();
        }
    }
}
