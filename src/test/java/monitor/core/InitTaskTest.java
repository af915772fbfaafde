/*
 * Runs InitTask twice on a Robolectric context and checks three results. The log database
 * npth_log.db is opened. An AdInitializer is installed as the default uncaught exception handler
 * exactly once. A session report reaches the local collector. setUp saves and clears the default
 * handler and AdCallbackDispatcher.instance, so each run starts with no earlier monitor. tearDown
 * stops the collector and puts the saved handler back.
 */
package monitor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ad.callback.AdCallbackDispatcher;
import ad.callback.AdInitializer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import collector.LocalCollector;

import feedback.FeedbackManager;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTaskTest {
    private LocalCollector collector;
    private Thread.UncaughtExceptionHandler before;

    @Before
    public void setUp() throws Exception {
        collector = MonitorSetup.startCollector();
        before = Thread.getDefaultUncaughtExceptionHandler();
        // With no handler set, the later instanceof check can only pass if InitTask installed one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        AdCallbackDispatcher.instance = null;
    }

    @After
    public void tearDown() {
        collector.stop();
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    // The log database, the connectivity check with its session upload, the monitor started once.
    @Test
    public void initOpensLogDbUploadsSessionAndStartsMonitorOnce() throws Exception {
        Context context = MonitorSetup.setUp(Map.of("aid", "1128", "channel", "test"));
        new InitTask(context, true).run();
        assertTrue(FeedbackManager.getInstance().activity instanceof SQLiteDatabase);
        assertTrue(context.getDatabasePath("npth_log.db").exists());
        Thread.UncaughtExceptionHandler monitor = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(monitor instanceof AdInitializer);
        // A second run leaves the installed handler exactly as it was, neither wrapped nor
        // replaced.
        new InitTask(context, true).run();
        assertSame(monitor, Thread.getDefaultUncaughtExceptionHandler());

        // The session post is read from the collector after run() has returned, so await polls for
        // it instead of reading the list once.
        Map<String, Object> session = MonitorSetup.await(collector, "/monitor/collect/c/session");
        // The aid from the headers map ends the query string; the channel comes back in the JSON
        // body along with a version_code.
        assertTrue(((String) session.get("query")).endsWith("&aid=1128"));
        JSONObject body = new JSONObject((String) session.get("body"));
        assertEquals("test", body.getString("channel"));
        assertTrue(body.has("version_code"));
    }
}
