/*
 * The stand-in server's 工具 paths: the access point addresses the collector uploads (one "apMac" record
 * per access point, kept per account) and the file the speed test downloads.
 */
package stubserver;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

class ToolRoutes {

    /** Size of the speed test's file. */
    static final int SPEED_FILE_SIZE = 1 << 20;

    /** Bytes the speed test's file comes in at a time. */
    static final int SPEED_CHUNK = 32 * 1024;

    /** Byte i of the speed test's file. */
    static byte speedFileByte(int i) {
        return (byte) (i * 31 + (i >> 8));
    }

    static void register(StubServer server) {
        State state = server.state;

        // the collector sends parallel comma-separated lists, one entry per access point
        server.route("uploadApMac", call -> {
            String[] macs = call.require("routerMac").split(",");
            for (int i = 0; i < macs.length; i++) {
                Map<String, Object> ap = new LinkedHashMap<>();
                ap.put("owner", call.account.username);
                ap.put("routerMac", macs[i]);
                ap.put("routerSeq", entry(call.get("routerSeq"), i));
                ap.put("latitude", entry(call.get("latitude"), i));
                ap.put("longitude", entry(call.get("longitude"), i));
                ap.put("areaCode", call.get("areaCode"));
                state.table("apMac").put(String.valueOf(state.nextId()), ap);
            }
            return StubServer.ok(null);
        });

        // the speed test's download, at the path of the address the app names, paced as a link of
        // about 320 KB/s would deliver it: a chunk every 100 ms
        server.file("sw-search-sp/soft/b1/38200/WeChat_V1.0.7.33_setup.1426843775.exe", (exchange, body) -> {
            byte[] file = new byte[SPEED_FILE_SIZE];
            for (int i = 0; i < file.length; i++) {
                file[i] = speedFileByte(i);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int from = 0; from < file.length; from += SPEED_CHUNK) {
                    out.write(file, from, Math.min(SPEED_CHUNK, file.length - from));
                    out.flush();
                    Thread.sleep(100);
                }
            }
            return null;
        });
    }

    /** Entry i of a comma-separated list, blank entries as empty strings; null when missing. */
    private static String entry(String list, int i) {
        String[] entries = list == null ? new String[0] : list.split(",", -1);
        return i < entries.length ? entries[i].trim() : null;
    }
}
