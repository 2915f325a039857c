// Stand-in for the app's server (the real one cannot be had): news, teachers and schools.
package stubserver;

import static stubserver.StubServer.*;

final class FindApi {
    static void register() {
    }
}
