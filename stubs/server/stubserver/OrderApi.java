// Stand-in for the app's server (the real one cannot be had): a user's shop orders and their actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.StubServer.*;

// status: "0" 待付款 "1" 待发货 "2" 待收货 "3" 待评价 "4" 已完成 "5" 已取消 (texts in config.order_status)
final class OrderApi {
    static void register() {
        StubServer.register("shop.orderList", r -> {
            String uid = str(r.user(), "id"), status = r.param("status", "");
            JsonArray all = list("orders"), a = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) { // newest first
                JsonObject o = all.get(i).getAsJsonObject();
                if (uid.equals(str(o, "user_id")) && (status.isEmpty() || status.equals(str(o, "status")))) a.add(shown(o));
            }
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("shop.orderInfo", r -> shown(order(r, "012345")));
        StubServer.register("shop.cancelOrder", r -> { cancel(order(r, "0")); return Reply.ok("订单已取消", null); });
        StubServer.register("shop.returnOrder", r -> {
            JsonObject o = order(r, "12"), u = r.user();
            u.addProperty("balance", u.get("balance").getAsDouble() + o.get("order_amount").getAsDouble());
            o.addProperty("pay_status", "已退款");
            cancel(o);
            return Reply.ok("退款成功，已退回余额", null);
        });
        StubServer.register("shop.receiveOrder", r -> { set(order(r, "2"), "3", "confirm_time"); return Reply.ok("已确认收货", null); });
        StubServer.register("shop.delOrder", r -> { list("orders").remove(order(r, "45")); return Reply.ok("订单已删除", null); });
        StubServer.register("shop.addComment", r -> {
            JsonObject o = order(r, "3");
            JsonArray add = new JsonArray();
            for (JsonElement e : GSON.fromJson(r.need("comment", "请填写评价"), JsonArray.class)) {
                JsonObject c = e.getAsJsonObject(), gc = new JsonObject();
                for (JsonElement g : o.getAsJsonArray("shop_order_goods"))
                    if (str(g.getAsJsonObject(), "rec_id").equals(str(c, "rec_id"))) gc.addProperty("goods_id", str(g.getAsJsonObject(), "goods_id"));
                if (!gc.has("goods_id") || !str(c, "goods_rank").matches("[1-5]")) throw Reply.fail("400", "请为每件商品打分");
                gc.addProperty("nick", str(r.user(), "nick"));
                gc.add("goods_rank", c.get("goods_rank"));
                gc.add("content", c.get("content"));
                gc.addProperty("create_time", now());
                add.add(gc);
            }
            list("goods_comments").addAll(add);
            o.addProperty("status", "4");
            return Reply.ok("评价成功", null);
        });
    }

    // the user's order, if its status is one of those given
    static JsonObject order(Req r, String statuses) throws Reply {
        JsonObject o = find("orders", "order_id", r.need("order_id", "缺少订单id"));
        if (o == null || !str(r.user(), "id").equals(str(o, "user_id"))) throw Reply.fail("400", "订单不存在");
        if (!statuses.contains(str(o, "status"))) throw Reply.fail("400", "订单" + str(shown(o), "status_text") + "，不能进行此操作");
        return o;
    }

    static void set(JsonObject o, String status, String timeKey) {
        o.addProperty("status", status);
        o.addProperty(timeKey, now());
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static JsonObject shown(JsonObject o) {
        JsonObject s = o.deepCopy();
        s.add("status_text", db().getAsJsonObject("config").getAsJsonArray("order_status").get(Integer.parseInt(str(o, "status"))));
        return s;
    }

    private static void cancel(JsonObject o) { // the goods go back to stock
        set(o, "5", "cancel_time");
        for (JsonElement e : o.getAsJsonArray("shop_order_goods")) {
            JsonObject g = byId("goods", str(e.getAsJsonObject(), "goods_id"));
            if (g != null) g.addProperty("stock", g.get("stock").getAsInt() + e.getAsJsonObject().get("goods_num").getAsInt());
        }
    }
}
