/*
 * Drives BackgroundTask through its three kinds against a local collector. Kind 0 goes through the
 * feedback screen, which zips the tool log, uploads it with the message and clears the log folder.
 * Kind 1 runs directly with no network. Kind 2 goes through AdInitializer's uncaught-exception
 * handler. setUp starts the collector and configures the monitor, and tearDown stops the
 * collector. One test stops it early so the upload fails.
 */
package app.tools.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.callback.AdInitializer;
import ad.callback.AdState;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.Button;

import collector.LocalCollector;

import com.bytedance.tools.R;
import com.bytedance.tools.ToolsHelper;
import com.bytedance.tools.ToolsProvider;
import com.bytedance.tools.ui.FeedBackActivity;

import connection.ConnectionChecker;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipInputStream;

import monitor.core.MonitorSetup;
import monitor.util.ReflectCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private LocalCollector collector;
    private Context context;

    @Before
    public void setUp() throws Exception {
        collector = MonitorSetup.startCollector();
        context = MonitorSetup.setUp(Map.of("aid", "1128"));
    }

    @After
    public void tearDown() {
        collector.stop();
    }

    /**
     * Writes one line to tool_log.txt in a freshly created log folder, types the message and taps
     * submit twice. It then polls up to 200 times at 50 ms, about ten seconds, for the uploading
     * flag to clear. Last it drains the main looper so anything posted to the main thread, such as
     * the result toast, has run.
     */
    private FeedBackActivity submit(String message) throws Exception {
        // Sets the shared app context directly instead of starting ToolsProvider.
        ToolsProvider.appContext = context;
        assertTrue(ToolsHelper.createLogDir(context));
        Files.write(new File(ToolsHelper.logDir, "tool_log.txt").toPath(), "onAdShow slot=1".getBytes());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.feedbackText.setText(message);
        Button button = activity.findViewById(R.id.ttt_feedback_submit);
        button.performClick();
        assertTrue(activity.uploading);
        // a second tap while the upload runs does nothing
        button.performClick();
        for (int i = 0; i < 200 && activity.uploading; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Kind 0: the tool logs zipped under one record id and uploaded with the message.
    @Test
    public void feedbackUploadsZippedLogsAndShowsTheId() throws Exception {
        FeedBackActivity activity = submit("广告不展示");
        // On success the text field shows the record id. The toast and the uploaded info must both
        // carry that id.
        String id = activity.feedbackText.getText().toString();
        assertEquals("问题反馈成功！id=" + id, ShadowToast.getTextOfLatestToast());
        assertEquals(1, collector.received.size());
        Map<String, Object> upload = collector.received.get(0);
        assertEquals("/faas/services/tty8am/invoke/user_alog_upload", upload.get("path"));
        // The content field is Base64 of a UTF-8 JSON object holding msg and recordId. The zipped
        // log travels separately as raw bytes under logFile.
        JSONObject info = new JSONObject(new String(Base64.decode((String) upload.get("content"), Base64.NO_WRAP), "UTF-8"));
        assertEquals("广告不展示", info.getString("msg"));
        assertEquals(id, info.getString("recordId"));
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream((byte[]) upload.get("logFile")));
        assertEquals("tool_log.txt", zip.getNextEntry().getName());
        assertEquals("onAdShow slot=1", new String(zip.readAllBytes()));
        // A successful upload removes the whole log folder, not only the zipped file.
        assertFalse(new File(ToolsHelper.logDir).exists());
    }

    @Test
    public void feedbackFailsWhenTheServiceIsDown() throws Exception {
        // With no collector listening the upload fails. The toast then starts with code -1, the
        // message stays in the field and the log file is kept.
        collector.stop();
        FeedBackActivity activity = submit("x");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("问题反馈失败：-1,"));
        assertEquals("x", activity.feedbackText.getText().toString());
        assertTrue(new File(ToolsHelper.logDir, "tool_log.txt").exists());
    }

    // Kind 1 without a network: the queued tasks are still posted, but no session goes out.
    @Test
    public void noNetworkMeansNoSessionUpload() throws Exception {
        // A null active network makes the connectivity check set ConnectionChecker.connected to
        // false.
        shadowOf((ConnectivityManager) context.getSystemService("connectivity")).setActiveNetworkInfo(null);
        new BackgroundTask(1, context).run();
        assertFalse(ConnectionChecker.connected);
        CountDownLatch done = new CountDownLatch(1);
        // Posting a marker to the same handler and awaiting it means every task queued on it
        // earlier has run, since a handler runs posts in order. Only then is the collector
        // checked.
        ReflectCache.getHandler().post(done::countDown);
        done.await();
        assertTrue(collector.received.isEmpty());
    }

    // Kind 2, as the monitor runs it on an uncaught exception: the crash report goes out "direct".
    @Test
    public void crashIsPostedDirect() throws Exception {
        // The process-wide default handler is saved, cleared for the call and restored in finally,
        // so other tests see it unchanged.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            new AdInitializer(new AdState(context)).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        JSONObject crash = new JSONObject((String) collector.received.get(0).get("body"));
        assertEquals("direct", crash.getString("upload_scene"));
        // data holds the stack trace text, which begins with the exception's toString.
        assertTrue(crash.getString("data").startsWith("java.lang.IllegalStateException: boom"));
    }
}
