package monitor.core;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorState {
    /**
     * Copy-on-write lists let iteration see a snapshot while others add or remove.
     */
    public final CopyOnWriteArrayList listeners;
    public final HashMap attributes;
    public final HashMap tags;
    public final CopyOnWriteArrayList callbacks;
    public CrashHandler crashCallback;

    public MonitorState() {
        new CopyOnWriteArrayList();
        this.listeners = new CopyOnWriteArrayList();
        this.attributes = new HashMap();
        this.tags = new HashMap();
        new CopyOnWriteArrayList();
        this.callbacks = new CopyOnWriteArrayList();
        // No crash callback until one is assigned.
        this.crashCallback = null;
    }
}
