// Stand-in for the app's server (the real one cannot be had): check-ins (打卡) and their comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

import static stubserver.StubServer.*;

final class ClockApi {
    static void register() {
        StubServer.register("clock.myclocklist", r -> {
            JsonObject d = new JsonObject();
            d.add("data", rows(r, "clocks", "user_id", str(r.user(), "id"), ClockApi::item));
            return d;
        });
        StubServer.register("clock.myclockcommentlist", r -> rows(r, "clock_comments", "user_id", str(r.user(), "id"), c -> {
            JsonObject o = pick(c, "id", "content", "create_time");
            o.add("clock", pick(byId("clocks", str(c, "clock_id")), "id", "title"));
            return o;
        }));
        StubServer.register("clock.clockdetail", r -> item(clock(r.need("id", "缺少打卡id"))));
        StubServer.register("clock.clockcommentlist", r -> rows(r, "clock_comments", "clock_id", str(clock(r.need("clock_id", "缺少打卡id")), "id"),
                c -> withNick(pick(c, "id", "content", "create_time"), c)));
        StubServer.register("clock.addcomment", r -> {
            String me = str(r.user(), "id"), id = str(clock(r.need("clock_id", "缺少打卡id")), "id");
            list("clock_comments").add(obj("id", nextId("clock_comments", "id"), "clock_id", id, "user_id", me, "content", r.need("content", "请输入评论内容").trim(), "create_time", now()));
            throw Reply.ok("评论成功", null);
        });
        StubServer.register("clock.addclock", r -> {
            JsonObject o = obj("id", nextId("clocks", "id"), "user_id", str(r.user(), "id"), "title", r.need("title", "请输入标题").trim(), "content", r.need("content", "请输入内容").trim(), "create_time", now());
            if (r.files.size() > 9) throw Reply.fail("400", "最多上传9张图片");
            JsonArray images = new JsonArray();
            for (FilePart f : r.files.values()) images.add(store(f));
            o.add("images", images);
            list("clocks").add(o);
            throw Reply.ok("发布成功", pick(o, "id"));
        });
    }

    private static JsonObject clock(String id) throws Reply {
        JsonObject c = byId("clocks", id);
        if (c == null) throw Reply.fail("400", "打卡不存在");
        return c;
    }

    /** A check-in with its author, absolute image URLs and comment count. */
    private static JsonObject item(JsonObject c) {
        JsonObject o = withNick(pick(c, "id", "title", "content", "create_time"), c);
        JsonArray images = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("images")) images.add(url(e.getAsString()));
        o.add("images", images);
        int n = 0;
        for (JsonElement e : list("clock_comments")) if (str(c, "id").equals(str(e.getAsJsonObject(), "clock_id"))) n++;
        o.addProperty("comment_num", n);
        return o;
    }

    private static JsonObject withNick(JsonObject o, JsonObject of) {
        o.addProperty("nick", str(byId("users", str(of, "user_id")), "nick"));
        return o;
    }

    /** The entries whose key has the value, newest first, shown and paged as the request asks. */
    private static JsonArray rows(Req r, String list, String key, String value, Function<JsonObject, JsonObject> show) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonElement e : list(list)) if (value.equals(str(e.getAsJsonObject(), key))) a.add(e.getAsJsonObject());
        a.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).thenComparingInt(o -> Integer.parseInt(str(o, "id"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : a) out.add(show.apply(o));
        return page(out, r.intParam("page", 1), r.intParam("limit", 10));
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()); }
}
