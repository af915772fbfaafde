package connection;

import android.content.Context;

// Keeps the result of the monitor's connectivity check (BackgroundTask kind 1).
public final class ConnectionChecker {
    public static volatile boolean connected;
    public Context context;

    public void setConnected(boolean connected) {
        ConnectionChecker.connected = connected;
    }
}
