/*
 * Checks the SNTP arithmetic against a hand-built reply. A loopback UDP socket on a free port
 * answers one 48-byte request, writing the same seconds and fraction at offsets 32 and 40. The
 * plugin gets a silent host first and must move on to the second within its 300 ms timeout. It
 * then reports roundTripMs, offsetMs and serverTimeMs, derived from its own send and receive times
 * and the stamped server time.
 */
package game.heita.kpxxz;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/** The SNTP timestamp maths, and a silent host passed over for the next. */
@RunWith(RobolectricTestRunner.class)
public class NtpTimePluginTest {

    @Test
    public void serverTimeComesFromUnsignedSecondsAndFractionAfterASilentHost() throws Exception {
        StartApp.WebSide web = new StartApp.WebSide(false);
        long serverMs = 1893456000500L; // 2030-01-01 00:00:00.500 UTC: top bit of the seconds set
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    DatagramPacket request = new DatagramPacket(new byte[48], 48);
                    server.receive(request);
                    byte[] reply = new byte[48];
                    // Adding the seconds between the NTP and Unix epochs gives a value past 2^31,
                    // which the plugin has to read as unsigned.
                    long seconds = serverMs / 1000 + 2208988800L;
                    for (int at : new int[] {32, 40}) {
                        for (int i = 0; i < 4; i++) {
                            // Big-endian: byte i takes bits 31-8i and below, so the low 32 bits of
                            // seconds fill four bytes.
                            reply[at + i] = (byte) (seconds >> (24 - 8 * i));
                        }
                        reply[at + 4] = (byte) 0x80; // fraction 0x80000000 = 500 ms
                    }
                    server.send(new DatagramPacket(reply, 48, request.getSocketAddress()));
                } catch (Exception ignored) {
                    // the test fails on its own
                }
            }).start();
            JSONObject time = web.call("NtpTime", "getTime", "{\"hosts\":[\"127.0.0.2\",\"127.0.0.1\"],\"port\":"
                    + server.getLocalPort() + ",\"timeoutMs\":300}").getJSONObject("data");
            long send = time.getLong("clientSendAtMs");
            long receive = time.getLong("clientReceiveAtMs");
            assertEquals("127.0.0.1", time.getString("host"));
            assertEquals(receive - send, time.getLong("roundTripMs"));
            // offset is the server stamp minus the client midpoint; e.g. send 1000 and receive
            // 1010 give midpoint 1005 and offset serverMs - 1005, with 1 ms allowed for rounding.
            assertEquals(serverMs - (send + receive) / 2.0, time.getLong("offsetMs"), 1);
            // serverTimeMs adds half the round trip to the server stamp.
            assertEquals(serverMs + (receive - send) / 2.0, time.getLong("serverTimeMs"), 1);
        }
    }
}
