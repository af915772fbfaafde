/*
 * Estimates the gap between the device clock and a time server with one SNTP client exchange over
 * UDP. getTime reads optional hosts, timeoutMs and port, falling back to two built-in hosts, 1500
 * ms and port 123. It then tries the hosts in order on a new thread and resolves with the first
 * success, or rejects after all fail. querySntp sends a 48-byte request stamped with the local
 * send time and derives offset and round trip from four timestamps. The helpers convert between
 * Unix milliseconds and 64-bit NTP fixed point.
 */
package game.heita.kpxxz;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

@CapacitorPlugin(name = "NtpTime")
public class NtpTimePlugin extends Plugin {
    private static final String TAG = "NtpTimePlugin";
    private static final int NTP_PORT = 123;
    /**
     * 70 years of 365 days plus 17 leap days is 25567 days, times 86400 s.
     */
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L; // 1970-01-01 -> 1900-01-01

    @PluginMethod
    public void getTime(PluginCall call) {
        JSONArray hosts = call.getArray("hosts");
        Integer timeoutMsInt = call.getInt("timeoutMs");
        Integer portInt = call.getInt("port");
        int timeoutMs = timeoutMsInt != null ? timeoutMsInt : 1500;
        int port = portInt != null ? portInt : NTP_PORT;

        final ArrayList<String> hostList = new ArrayList<>();
        if (hosts != null) {
            for (int i = 0; i < hosts.length(); i++) {
                try {
                    String h = hosts.getString(i);
                    // Entries that throw or are empty are skipped, so the list can still end up
                    // empty.
                    if (h != null && !h.isEmpty()) hostList.add(h);
                } catch (Exception ignored) {}
            }
        }
        // A missing or fully skipped hosts array falls back to this built-in pair.
        if (hostList.isEmpty()) {
            hostList.add("cn.pool.ntp.org");
            hostList.add("ntp.aliyun.com");
        }

        // DNS and blocking socket work run on a fresh thread per call; hosts are tried one after
        // another, so the worst case is timeoutMs per host plus lookup time.
        new Thread(() -> {
            Log.i(TAG, "开始 NTP 同步: hosts=" + hostList.size() + ", timeoutMs=" + timeoutMs + ", port=" + port);
            Exception lastErr = null;
            for (String host : hostList) {
                try {
                    JSObject result = querySntp(host, port, timeoutMs);
                    long serverMs = result.getLong("serverTimeMs");
                    long offset = result.getLong("offsetMs");
                    long delay = result.getLong("roundTripMs");
                    Log.i(TAG, "NTP 同步成功: host=" + host + ", offsetMs=" + offset + ", rttMs=" + delay + ", serverTime=" + new Date(serverMs));
                    call.resolve(result);
                    return;
                } catch (Exception e) {
                    lastErr = e;
                    Log.w(TAG, "NTP 请求失败: host=" + host + ", err=" + e.getMessage());
                }
            }
            if (lastErr != null) {
                call.reject("NTP 请求全部失败: " + lastErr.getMessage(), lastErr);
            } else {
                call.reject("NTP 请求全部失败");
            }
        }).start();
    }

    /**
     * Throws IOException on lookup or send failure, or SocketTimeoutException when no reply comes
     * within timeoutMs; the finally block closes the socket on every path.
     */
    private static JSObject querySntp(String host, int port, int timeoutMs) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMs);

            byte[] buffer = new byte[48];
            buffer[0] = 0x23; // LI=0,VN=4,Mode=3 (client)

            long originateMs = System.currentTimeMillis();
            // The local send time goes in the transmit field, bytes 40 to 47.
            writeTimestamp(buffer, 40, originateMs);

            DatagramPacket req = new DatagramPacket(buffer, buffer.length, address, port);
            socket.send(req);

            DatagramPacket resp = new DatagramPacket(new byte[48], 48);
            socket.receive(resp);
            long destMs = System.currentTimeMillis();

            byte[] data = resp.getData();
            // Server receive time sits at bytes 32 to 39 and server transmit time at bytes 40 to
            // 47.
            long receiveMs = readTimestamp(data, 32);
            long transmitMs = readTimestamp(data, 40);

            // Example: originate 1000, receive 1600, transmit 1610, dest 1030 gives offset
            // (600+580)/2 = 590, serverNow 1620, rtt 30-10 = 20.
            long offset = ((receiveMs - originateMs) + (transmitMs - destMs)) / 2;
            long serverNowMs = destMs + offset;
            long rtt = (destMs - originateMs) - (transmitMs - receiveMs);

            JSObject result = new JSObject();
            result.put("host", host);
            result.put("serverTimeMs", serverNowMs);
            result.put("offsetMs", offset);
            result.put("roundTripMs", rtt);
            result.put("clientSendAtMs", originateMs);
            result.put("clientReceiveAtMs", destMs);
            return result;
        } finally {
            if (socket != null) {
                try { socket.close(); } catch (Exception ignored) {}
            }
        }
    }

    private static long readTimestamp(byte[] buf, int offset) {
        // The fraction counts 1/2^32 s units, so 0x80000000 gives 500 ms; subtracting the epoch
        // offset yields Unix seconds.
        long seconds = readUnsignedInt(buf, offset) - NTP_EPOCH_OFFSET_SECONDS;
        long fraction = readUnsignedInt(buf, offset + 4);
        long millis = seconds * 1000L + (fraction * 1000L / 0x100000000L);
        return millis;
    }

    private static void writeTimestamp(byte[] buf, int offset, long millis) {
        long seconds = (millis / 1000L) + NTP_EPOCH_OFFSET_SECONDS;
        // Scales milliseconds into 1/2^32 s units, e.g. 500 ms gives 0x80000000; only the low 32
        // bits of seconds are written.
        long fraction = ((millis % 1000L) * 0x100000000L) / 1000L;
        writeUnsignedInt(buf, offset, seconds);
        writeUnsignedInt(buf, offset + 4, fraction);
    }

    private static long readUnsignedInt(byte[] buf, int offset) {
        // The first byte is widened to long before shifting, so values of 2^31 or more stay
        // positive.
        return ((long)(buf[offset] & 0xFF) << 24) |
               ((buf[offset + 1] & 0xFF) << 16) |
               ((buf[offset + 2] & 0xFF) << 8) |
               (buf[offset + 3] & 0xFF);
    }

    private static void writeUnsignedInt(byte[] buf, int offset, long value) {
        // Writes big-endian, most significant byte first, matching readUnsignedInt.
        buf[offset] = (byte)((value >> 24) & 0xFF);
        buf[offset + 1] = (byte)((value >> 16) & 0xFF);
        buf[offset + 2] = (byte)((value >> 8) & 0xFF);
        buf[offset + 3] = (byte)(value & 0xFF);
    }
}
