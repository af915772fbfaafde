/*
 * Provides shared test fixtures for the monitor. startCollector starts a LocalCollector with the
 * keystore from the test classpath. setUp fills MonitorHolder with the application context and an
 * InfoBinding, whose ReportInfo returns fixed ids and a copy of the given headers. await polls the
 * collector for the first post on a given path. Tests call startCollector and setUp before the
 * code under test and stop the collector afterwards.
 */
package monitor.core;

import android.content.Context;

import collector.LocalCollector;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import rit.select.InfoBinding;

// Test helper: the monitor set up as the host sets it, and the local collector on port 443.
public final class MonitorSetup {
    public static LocalCollector startCollector() throws Exception {
        // collector.p12 sits one folder below the build directory, so two getParentFile calls
        // reach the directory the collector folder is created in.
        File keyStore = new File(MonitorSetup.class.getResource("/collector.p12").toURI());
        // target/collector
        return new LocalCollector(new File(keyStore.getParentFile().getParentFile(), "collector")).start(443, keyStore, "collector");
    }

    public static Context setUp(Map<String, Object> headers) {
        Context context = RuntimeEnvironment.getApplication();
        // MonitorHolder's fields are static and shared by every test in the JVM, so each call
        // replaces whatever an earlier test set.
        MonitorHolder.appContext = context;
        MonitorHolder.config = new InfoBinding();
        MonitorHolder.config.target = context;
        MonitorHolder.config.value = new ReportInfo() {
            public String getUserId() { return "user"; }
            public String getAppId() { return "1128"; }
            public String getSessionId() { return "session-1"; }
            public Map getExtraInfo() { return null; }
            public Map getCustomParams() { return null; }
            // A fresh copy is returned on each call, so code that changes the returned map leaves
            // the caller's headers untouched.
            public Map getHeaders() { return new HashMap<>(headers); }
            public List getLogFiles() { return null; }
        };
        return context;
    }

    /** The first post the collector got on path, waiting up to 10 s for it. */
    public static Map<String, Object> await(LocalCollector collector, String path) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit, and each round rescans the received list from
        // its start.
        for (int i = 0; i < 200; i++) {
            for (Map<String, Object> post : collector.received) {
                if (path.equals(post.get("path"))) {
                    return post;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no post on " + path);
    }
}
