// Stand-in for the app's server (the real one cannot be had): a user's shop orders and their actions.
package stubserver;

import static stubserver.StubServer.*;

final class OrderApi {
    static void register() {
    }
}
