// Stand-in for the app's server (the real one cannot be had): login, the user, settings and recharge.
package stubserver;

import static stubserver.StubServer.*;

final class AccountApi {
    static void register() {
    }
}
