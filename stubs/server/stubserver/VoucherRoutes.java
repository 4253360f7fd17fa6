/*
 * The stand-in server's 优惠券 paths.
 */
package stubserver;

class VoucherRoutes {

    static void register(StubServer server) {
        State state = server.state;
    }
}
