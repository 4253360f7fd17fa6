/*
 * The stand-in server's 工具 paths.
 */
package stubserver;

class ToolRoutes {

    static void register(StubServer server) {
        State state = server.state;
    }
}
