// Stand-in for the app's server (the real one cannot be had): check-ins (打卡) and their comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class ClockApi {
    static void register() {
        StubServer.register("clock.myclocklist", r -> {
            String me = str(r.user(), "id");
            JsonArray a = new JsonArray();
            for (JsonObject c : newest("clocks", c -> me.equals(str(c, "user_id")))) a.add(item(c));
            JsonObject d = new JsonObject();
            d.add("data", page(a, r.intParam("page", 1), r.intParam("limit", 10)));
            return d;
        });
        StubServer.register("clock.myclockcommentlist", r -> {
            String me = str(r.user(), "id");
            JsonArray a = new JsonArray();
            for (JsonObject c : newest("clock_comments", c -> me.equals(str(c, "user_id")))) {
                JsonObject o = pick(c, "id", "content", "create_time");
                o.add("clock", pick(byId("clocks", str(c, "clock_id")), "id", "title"));
                a.add(o);
            }
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("clock.clockdetail", r -> item(clock(r.need("id", "缺少打卡id"))));
        StubServer.register("clock.clockcommentlist", r -> {
            String id = str(clock(r.need("clock_id", "缺少打卡id")), "id");
            JsonArray a = new JsonArray();
            for (JsonObject c : newest("clock_comments", c -> id.equals(str(c, "clock_id")))) a.add(withNick(pick(c, "id", "content", "create_time"), c));
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("clock.addcomment", r -> {
            JsonObject u = r.user(), c = clock(r.need("clock_id", "缺少打卡id")), o = new JsonObject();
            o.addProperty("id", nextId("clock_comments", "id"));
            o.addProperty("clock_id", str(c, "id"));
            o.addProperty("user_id", str(u, "id"));
            o.addProperty("content", r.need("content", "请输入评论内容").trim());
            o.addProperty("create_time", now());
            list("clock_comments").add(o);
            throw Reply.ok("评论成功", null);
        });
        StubServer.register("clock.addclock", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId("clocks", "id"));
            o.addProperty("user_id", str(r.user(), "id"));
            o.addProperty("title", r.need("title", "请输入标题").trim());
            o.addProperty("content", r.need("content", "请输入内容").trim());
            if (r.files.size() > 9) throw Reply.fail("400", "最多上传9张图片");
            JsonArray images = new JsonArray();
            for (FilePart f : r.files.values()) images.add(store(f));
            o.add("images", images);
            o.addProperty("create_time", now());
            list("clocks").add(o);
            throw Reply.ok("发布成功", pick(o, "id"));
        });
    }

    private static JsonObject clock(String id) throws Reply {
        JsonObject c = byId("clocks", id);
        if (c == null) throw Reply.fail("400", "打卡不存在");
        return c;
    }

    /** A check-in as lists and the details send it: its author's nick, images made absolute, its comment count. */
    private static JsonObject item(JsonObject c) {
        JsonObject o = withNick(pick(c, "id", "title", "content", "create_time"), c);
        JsonArray images = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("images")) images.add(url(e.getAsString()));
        o.add("images", images);
        o.addProperty("comment_num", newest("clock_comments", m -> str(c, "id").equals(str(m, "clock_id"))).size());
        return o;
    }

    private static JsonObject withNick(JsonObject o, JsonObject of) {
        o.addProperty("nick", str(byId("users", str(of, "user_id")), "nick"));
        return o;
    }

    /** The entries of a list that match, newest first (by time, then by id). */
    private static List<JsonObject> newest(String list, Predicate<JsonObject> p) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonElement e : list(list)) if (p.test(e.getAsJsonObject())) a.add(e.getAsJsonObject());
        a.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).thenComparingInt(o -> Integer.parseInt(str(o, "id"))).reversed());
        return a;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()); }
}
