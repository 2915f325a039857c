// Stand-in for the app's server (the real one cannot be had): goods, cart, orders placed and paid, addresses and coupons.
package stubserver;

import static stubserver.StubServer.*;

final class ShopApi {
    static void register() {
    }
}
