// Stand-in for a public NTP server: a small SNTP responder on 127.0.0.1 (an ephemeral UDP port)
// whose clock runs a set offset ahead of this machine's.
package sntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SntpResponder implements AutoCloseable {
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;
    private final DatagramSocket socket;
    private final long clockOffsetMs;

    public SntpResponder(long clockOffsetMs) throws IOException {
        this.clockOffsetMs = clockOffsetMs;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "sntp-responder");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private void serve() {
        byte[] request = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(request, request.length);
                socket.receive(packet);
                long receiveMs = System.currentTimeMillis() + clockOffsetMs;
                byte[] reply = new byte[48];
                reply[0] = 0x24; // LI=0, VN=4, Mode=4 (server)
                reply[1] = 1; // stratum 1
                System.arraycopy(request, 40, reply, 24, 8); // originate = client's transmit
                writeTimestamp(reply, 16, receiveMs); // reference
                writeTimestamp(reply, 32, receiveMs);
                writeTimestamp(reply, 40, System.currentTimeMillis() + clockOffsetMs);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed, or one bad packet: the loop condition decides
            }
        }
    }

    private static void writeTimestamp(byte[] buf, int offset, long millis) {
        long seconds = millis / 1000L + NTP_EPOCH_OFFSET_SECONDS;
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            buf[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buf[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
