/*
 * Stand-in for the visitor probe, a device that is not rebuilt: it listens on a UDP port of
 * 127.0.0.1, where the app's Transmitter sends every datagram when the setting apmanager.probe
 * names this port, each prefixed with the four bytes of the address it was meant for. It reads
 * the configuration back by the app's framing: segments in the group addresses 239.seq.b1.b2
 * (progress.encode.SegmentBuilder), the same data as a payload to 224.102.102.96
 * (transport.PacketBuilder), and command packets to 224.102.102.98 (transport.FramePacketBuilder).
 * The data carries its length and a byte sum; a frame that fails them, or names another serial,
 * is not taken. Answers go back to the sender: [0] to a sender whose whole frame it took, and to
 * each query (command 1) [0] once configured, else [1]; it counts the done commands (2).
 */
package stubserver;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProbeDevice {

    public final String serial;
    /** Filled from the first frame it took. */
    public volatile String bssid;
    public volatile String password;
    public volatile String ssid;
    public volatile String tag;
    public volatile int channel;
    public volatile boolean openNetwork;
    public volatile boolean configured;
    /** Times command 2 (done) came. */
    public volatile int doneCount;
    /** The JSON of each command packet taken, in order. */
    public final List<String> commands = new ArrayList<>();
    /** Frames refused for their length or byte sum. */
    public volatile int badFrames;

    private final DatagramSocket socket;
    private final Map<Integer, byte[]> segments = new HashMap<>();
    private final State state;

    /** A probe with this serial; with a state it acknowledges RSSI commands to that server. */
    public ProbeDevice(String serial, State state) throws Exception {
        this.serial = serial;
        this.state = state;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::listen, "probe " + serial);
        thread.setDaemon(true);
        thread.start();
    }

    /** The value of the apmanager.probe setting that reaches this probe. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void close() {
        socket.close();
    }

    private void listen() {
        byte[] buf = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                byte[] to = new byte[4];
                System.arraycopy(buf, 0, to, 0, 4);
                byte[] payload = new byte[packet.getLength() - 4];
                System.arraycopy(buf, 4, payload, 0, payload.length);
                take(to, payload, packet.getSocketAddress());
            } catch (Exception e) {
                // closed, or a packet too short to read
            }
        }
    }

    private synchronized void take(byte[] to, byte[] payload, SocketAddress from) throws Exception {
        String group = (to[0] & 0xff) + "." + (to[1] & 0xff) + "." + (to[2] & 0xff) + "." + (to[3] & 0xff);
        if ((to[0] & 0xff) == 239) {
            segments.put(to[1] & 0x7f, new byte[]{to[2], to[3]});
            byte[] first = segments.get(0);
            if (first != null) {
                int length = first[0] & 0xff;
                byte[] data = new byte[length + 1];
                for (int i = 0; i < length; i += 2) {
                    byte[] segment = segments.get(i / 2);
                    if (segment == null) {
                        return;
                    }
                    data[i] = segment[0];
                    data[i + 1] = segment[1];
                }
                segments.clear();
                configure(data, from);
            }
        } else if (group.equals("224.102.102.96")) {
            configure(payload, from);
        } else if (group.equals("224.102.102.98") && payload.length == 1 && payload[0] == 1) {
            reply(from, configured ? 0 : 1);
        } else if (group.equals("224.102.102.98")) {
            command(payload);
        } else if (payload.length == 1 && payload[0] == 2) {
            doneCount++;
        }
    }

    /** Reads the data of SegmentBuilder: length, flags, channel, four length-prefixed fields, sum. */
    private void configure(byte[] data, SocketAddress from) throws Exception {
        int length = data[0] & 0xff;
        if (length < 11 || data.length < length || sum(data, 0, length - 4) != readInt(data, length - 4)) {
            badFrames++;
            return;
        }
        String[] fields = new String[4];
        int at = 3;
        for (int i = 0; i < 4; i++) {
            int n = data[at] & 0xff;
            fields[i] = new String(data, at + 1, n, StandardCharsets.UTF_8);
            at += n + 1;
        }
        if (!fields[0].equals(serial)) {
            return;
        }
        openNetwork = (data[1] & 1) == 1;
        channel = data[2];
        bssid = fields[1];
        if (openNetwork) {
            ssid = fields[2];
        } else {
            password = fields[2];
        }
        tag = fields[3];
        configured = true;
        reply(from, 0);
    }

    /** A command packet: length, the JSON, its byte sum; the RSSI test's names this probe in sn. */
    private void command(byte[] packet) {
        int length = readInt(packet, 0);
        if (packet.length < length + 8 || sum(packet, 4, length) != readInt(packet, length + 4)) {
            badFrames++;
            return;
        }
        String json = new String(packet, 4, length, StandardCharsets.UTF_8);
        if (!commands.contains(json)) {
            commands.add(json);
            Map<?, ?> command = new com.google.gson.Gson().fromJson(json, Map.class);
            if (state != null && serial.equals(command.get("sn"))) {
                ProbeRoutes.ackRssiCommand(state, (String) command.get("cmd_id"), (String) command.get("mac"));
            }
        }
    }

    private void reply(SocketAddress to, int status) throws Exception {
        socket.send(new DatagramPacket(new byte[]{(byte) status}, 1, to));
    }

    private static int sum(byte[] bytes, int from, int count) {
        int sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += bytes[i] & 0xff;
        }
        return sum;
    }

    private static int readInt(byte[] bytes, int at) {
        return (bytes[at] & 0xff) << 24 | (bytes[at + 1] & 0xff) << 16 | (bytes[at + 2] & 0xff) << 8 | (bytes[at + 3] & 0xff);
    }
}
