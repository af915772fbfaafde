/*
 * Checks that an ANR report is posted straight to the local collector. The report is kept as a
 * file in the monitor's CrashLogJava folder only when that post fails. The first report goes out
 * while the collector runs. The second is sent after the collector is stopped.
 */
package anr.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import collector.LocalCollector;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import monitor.core.MonitorSetup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.AdErrorInfo;

@RunWith(RobolectricTestRunner.class)
public class AnrReporterTest {
    // The saved report is deleted only when the post succeeded.
    @Test
    public void reportIsPostedAndItsFileKeptOnlyWhenThePostFails() throws Exception {
        Context context = MonitorSetup.setUp(Map.of("aid", "1128"));
        // Clearing the singleton lets getInstance create a reporter for this test's monitor setup.
        AnrReporter.instance = null;
        File saved = new File(AdErrorInfo.getRootDir(context), "CrashLogJava");
        LocalCollector collector = MonitorSetup.startCollector();
        try {
            AnrReporter.getInstance().reportAnr(new JSONObject().put("data", "main blocked"));
        } finally {
            // Stopping the collector here is what makes the second report's post fail.
            collector.stop();
        }
        JSONObject body = new JSONObject((String) collector.received.get(0).get("body"));
        assertEquals("main blocked", body.getString("data"));
        assertEquals("direct", body.getString("upload_scene"));
        assertEquals(0, saved.list().length);

        AnrReporter.getInstance().reportAnr(new JSONObject().put("data", "still blocked"));
        File[] kept = saved.listFiles();
        // Exactly one file remains, named with an anr_ prefix and holding the undelivered report
        // text.
        assertEquals(1, kept.length);
        assertTrue(kept[0].getName().startsWith("anr_"));
        assertTrue(new String(Files.readAllBytes(kept[0].toPath())).contains("still blocked"));
    }
}
