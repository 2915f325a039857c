// Stand-in for the app's server (the real one cannot be had): news, teachers and schools.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

final class FindApi {
    static void register() {
        StubServer.register("article.getList", r -> {
            List<JsonElement> all = new ArrayList<>();
            list("articles").forEach(all::add);
            all.sort((a, b) -> str(b.getAsJsonObject(), "create_time").compareTo(str(a.getAsJsonObject(), "create_time")));
            JsonArray a = new JsonArray();
            for (JsonElement e : all) a.add(pick(e.getAsJsonObject(), "id", "title", "image", "create_time"));
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("article.detail", r -> pick(get("articles", r), "id", "title", "image", "create_time", "content"));
        StubServer.register("teacher.teacherList", r -> page(picks("teachers", "id", "name", "avatar", "title"), r.intParam("page", 1), r.intParam("limit", 10)));
        StubServer.register("teacher.detail", r -> pick(get("teachers", r), "id", "name", "avatar", "title", "introduce"));
        StubServer.register("teacher.getCourse", r -> courses("teacher_id", get("teachers", r)));
        StubServer.register("home.organizationList", r -> page(picks("schools", "id", "name", "logo", "address"), r.intParam("page", 1), r.intParam("limit", 10)));
        StubServer.register("school.detail", r -> pick(get("schools", r), "id", "name", "logo", "address", "introduce"));
        StubServer.register("school.getCourse", r -> courses("school_id", get("schools", r)));
    }

    private static JsonObject get(String list, Req r) throws Reply {
        JsonObject o = byId(list, r.need("id", "参数错误"));
        if (o == null) throw Reply.fail("404", "内容不存在");
        return o;
    }

    private static JsonArray picks(String list, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(list)) a.add(pick(e.getAsJsonObject(), keys));
        return a;
    }

    /** The courses whose teacher_id or school_id is the given one's id. */
    private static JsonArray courses(String key, JsonObject owner) {
        JsonArray a = new JsonArray();
        for (JsonElement c : list("courses"))
            if (str(c.getAsJsonObject(), key).equals(str(owner, "id"))) a.add(HomeApi.courseItem(c.getAsJsonObject()));
        return a;
    }
}
