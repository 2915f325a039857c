// Stand-in for the app's server (the real one cannot be had): exams.
package stubserver;

import static stubserver.StubServer.*;

final class ExamsApi {
    static void register() {
    }
}
