/*
 * The stand-in server's 设备 paths.
 */
package stubserver;

class DeviceRoutes {

    static void register(StubServer server) {
        State state = server.state;
    }
}
