package start;

import android.content.Context;

import anr.report.AnrReporter;

import collector.LocalCollector;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import monitor.core.InitTask;
import monitor.core.MonitorHolder;
import monitor.core.ReportInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rit.select.InfoBinding;

/**
 * The crash monitor against the local collector: mvn -B test -Dtest=MonitorExample
 * (the pom's argLine points apmplus.volces.com at this machine and trusts the collector's certificate).
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorExample {
    @Test
    public void run() throws Exception {
        File keyStore = new File(MonitorExample.class.getResource("/collector.p12").toURI());
        LocalCollector collector = new LocalCollector(new File("target/collector")).start(443, keyStore, "collector");
        try {
            // The host sets the monitor up: its context, its report info, its start time.
            Context context = RuntimeEnvironment.getApplication();
            MonitorHolder.appContext = context;
            MonitorHolder.startTime = System.currentTimeMillis();
            MonitorHolder.config = new InfoBinding();
            MonitorHolder.config.target = context;
            MonitorHolder.config.value = new ReportInfo() {
                public String getUserId() { return "example-user"; }
                public String getAppId() { return "1128"; }
                public String getSessionId() { return "example-session"; }
                public Map getExtraInfo() { return null; }
                public Map getCustomParams() { return null; }
                public Map getHeaders() { return new HashMap<>(Map.of("aid", "1128", "channel", "example")); }
                public List getLogFiles() { return null; }
            };
            // Opens the log database, checks the network (the session upload follows), starts the monitor.
            new InitTask(context, true).run();
            waitFor(collector, 1);
            AnrReporter.getInstance().reportAnr(new JSONObject().put("data", "main thread blocked for 5 s"));
            // An uncaught exception reaches the monitor, which posts the crash report.
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("example crash");
            }, "example-thread");
            crashing.start();
            crashing.join();
            waitFor(collector, 3);
            for (Map<String, Object> post : collector.received) {
                Object query = post.get("query");
                System.out.println("collector got " + post.get("path") + (query != null ? "?" + query : "") + "\n  " + post.get("body"));
            }
            System.out.println("stored under " + collector.dir.getAbsolutePath());
        } finally {
            collector.stop();
        }
    }

    private static void waitFor(LocalCollector collector, int count) throws InterruptedException {
        for (int i = 0; i < 200 && collector.received.size() < count; i++) {
            Thread.sleep(50);
        }
    }
}
