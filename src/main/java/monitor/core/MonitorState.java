/*
 * Mutable registry of listeners, callbacks, attribute and tag maps, and an optional crash handler,
 * shared through MonitorHolder.store.
 */
package monitor.core;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorState {
    /**
     * The copy-on-write lists allow iteration while other threads add entries; the HashMaps give
     * no such guarantee.
     */
    public final CopyOnWriteArrayList listeners;
    public final HashMap attributes;
    public final HashMap tags;
    public final CopyOnWriteArrayList callbacks;
    public CrashHandler crashCallback;

    public MonitorState() {
        this.listeners = new CopyOnWriteArrayList();
        this.attributes = new HashMap();
        this.tags = new HashMap();
        this.callbacks = new CopyOnWriteArrayList();
        this.crashCallback = null;
    }
}
