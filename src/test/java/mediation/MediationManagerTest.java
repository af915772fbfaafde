/*
 * Starts the local collector and posts an empty JSON body to the same crash-collect URL twice
 * through MediationManager.postJson. The first post is sent while the system property
 * mediation.trustCert is set, the second after it is cleared. The test checks the code of each
 * post and how many posts the collector received.
 */
package mediation;

import static org.junit.Assert.assertEquals;

import collector.LocalCollector;

import monitor.core.MonitorSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationManagerTest {
    // The collector's certificate is trusted only through the setting; without it the post fails.
    @Test
    public void localCertificateIsTrustedOnlyBySetting() throws Exception {
        LocalCollector collector = MonitorSetup.startCollector();
        String trust = System.getProperty("mediation.trustCert");
        try {
            assertEquals(0, MediationManager.postJson("https://apmplus.volces.com/apm/collect/crash", "{}", false).code);
            System.clearProperty("mediation.trustCert");
            assertEquals(207, MediationManager.postJson("https://apmplus.volces.com/apm/collect/crash", "{}", false).code);
        } finally {
            collector.stop();
            System.setProperty("mediation.trustCert", trust);
        }
        // Only one post arrived, so with the property cleared the second post, code 207, never
        // reached the collector.
        assertEquals(1, collector.received.size());
        assertEquals("{}", collector.received.get(0).get("body"));
    }
}
