// Stand-in for the app's server (the real one cannot be had): courses and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.*;

public final class CourseApi {
    private CourseApi() { }

    public static void register() {
        // type 0/absent = all; categoryid = a top category or a child; sequence 0 id, 1 hottest, 2 newest, 3/4 price up/down
        StubServer.register("course.list", r -> {
            String type = r.param("type", "0"), cat = r.param("categoryid", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (("0".equals(type) || type.equals(str(c, "type")))
                        && (cat.isEmpty() || c.getAsJsonArray("category_ids").contains(new JsonPrimitive(cat)))) found.add(c);
            }
            int seq = r.intParam("sequence", 0);
            Comparator<JsonObject> by = seq == 1 ? Comparator.comparingDouble(c -> -num(c, "sales"))
                    : seq == 2 ? Comparator.comparing((JsonObject c) -> str(c, "create_time")).reversed()
                    : seq == 3 ? Comparator.comparingDouble(c -> num(c, "price"))
                    : seq == 4 ? Comparator.comparingDouble(c -> -num(c, "price")) : Comparator.comparingDouble(c -> num(c, "id"));
            found.sort(by);
            return page(items(found), r.intParam("page", 1), 10);
        });
        StubServer.register("course.category", r -> list("course_categories"));
        StubServer.register("home.search", r -> {
            String k = r.need("keyword", "请输入搜索内容").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : list("courses")) if (str(e.getAsJsonObject(), "title").contains(k)) found.add(e.getAsJsonObject());
            return items(found);
        });
        StubServer.register("course.detail", r -> {
            JsonObject c = byId("courses", r.param("id", ""));
            if (c == null) throw Reply.fail("400", "课程不存在");
            JsonObject o = HomeApi.courseItem(c);
            o.add("content", c.get("content"));
            return o;
        });
    }

    private static JsonArray items(List<JsonObject> courses) {
        JsonArray a = new JsonArray();
        for (JsonObject c : courses) a.add(HomeApi.courseItem(c));
        return a;
    }

    private static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }
}
