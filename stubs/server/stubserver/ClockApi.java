// Stand-in for the app's server (the real one cannot be had): check-ins (打卡) and their comments.
package stubserver;

import static stubserver.StubServer.*;

final class ClockApi {
    static void register() {
    }
}
