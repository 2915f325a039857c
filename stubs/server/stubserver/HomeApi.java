// Stand-in for the app's server (the app's real server cannot be had): the home feed and the upgrade check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.StubServer.*;

public final class HomeApi {
    private HomeApi() { }

    public static void register() {
        StubServer.register("home.data", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("platform", str(db().getAsJsonObject("config"), "platform"));
            JsonArray banner = new JsonArray();
            for (JsonElement e : list("banners")) {
                JsonObject b = pick(e.getAsJsonObject(), "imgUrl", "type", "value");
                b.addProperty("value", url(str(b, "value")));
                banner.add(b);
            }
            d.add("banner", banner);
            for (String section : new String[]{"recommend", "live", "newCourse", "offline"}) {
                JsonArray a = new JsonArray();
                for (JsonElement c : list("courses"))
                    if (c.getAsJsonObject().getAsJsonArray("home").contains(new JsonPrimitive(section))) a.add(courseItem(c.getAsJsonObject()));
                d.add(section, a);
            }
            d.add("teacher", picks("teachers", "id", "name", "avatar", "title"));
            d.add("organization", picks("schools", "id", "name", "logo", "address"));
            return d;
        });
        StubServer.register("home.upgrade", r -> {
            JsonObject cfg = db().getAsJsonObject("config"), d = new JsonObject();
            d.addProperty("version", str(cfg, "version"));
            d.addProperty("content", str(cfg, "version_notes"));
            d.addProperty("url", url(str(cfg, "download_url")));
            d.addProperty("is_update", older(r.param("version", "0"), str(cfg, "version")) ? "1" : "0");
            return d;
        });
    }

    /** The one course list item every course list sends: the course's list fields plus its teacher's name. */
    public static JsonObject courseItem(JsonObject c) {
        JsonObject o = pick(c, "id", "title", "image", "type", "price", "sales", "create_time", "teacher_id", "school_id");
        o.addProperty("teacher", str(byId("teachers", str(c, "teacher_id")), "name"));
        return o;
    }

    private static JsonArray picks(String list, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(list)) a.add(pick(e.getAsJsonObject(), keys));
        return a;
    }

    /** Whether dotted version a is older than b, comparing each part as a number (missing parts are 0). */
    public static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = num(x, i), q = num(y, i);
            if (p != q) return p < q;
        }
        return false;
    }

    private static long num(String[] s, int i) {
        String d = i < s.length ? s[i].replaceAll("\\D", "") : "";
        return d.isEmpty() ? 0 : Long.parseLong(d.length() > 18 ? d.substring(0, 18) : d);
    }
}
