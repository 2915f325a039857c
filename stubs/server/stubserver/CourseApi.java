// Stand-in for the app's server (the real one cannot be had): courses and search.
package stubserver;

import static stubserver.StubServer.*;

final class CourseApi {
    static void register() {
    }
}
