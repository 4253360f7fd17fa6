/*
 * The stand-in server's 探针与客流统计 paths.
 */
package stubserver;

class ProbeRoutes {

    static void register(StubServer server) {
        State state = server.state;
    }
}
