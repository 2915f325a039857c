// Stand-in for the app's server (the real one cannot be had): a user's shop orders and their actions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.*;

// status: "0" 待付款 "1" 待发货 "2" 待收货 "3" 待评价 "4" 已完成 "5" 已取消 (texts in config.order_status)
final class OrderApi {
    static void register() {
        StubServer.register("shop.orderList", r -> {
            String uid = str(r.user(), "id"), status = r.param("status", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (uid.equals(str(o, "user_id")) && (status.isEmpty() || status.equals(str(o, "status")))) mine.add(o);
            }
            mine.sort((a, b) -> Integer.parseInt(str(b, "order_id")) - Integer.parseInt(str(a, "order_id")));
            JsonArray a = new JsonArray();
            for (JsonObject o : mine) a.add(shown(o));
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("shop.orderInfo", r -> shown(order(r)));
        StubServer.register("shop.cancelOrder", r -> {
            JsonObject o = order(r);
            if (!"0".equals(str(o, "status"))) throw Reply.fail("400", "该订单不能取消");
            cancel(o);
            return Reply.ok("订单已取消", null);
        });
        StubServer.register("shop.returnOrder", r -> {
            JsonObject o = order(r), u = r.user();
            if (!"1".equals(str(o, "status")) && !"2".equals(str(o, "status"))) throw Reply.fail("400", "该订单不能退款");
            u.addProperty("balance", u.get("balance").getAsDouble() + o.get("order_amount").getAsDouble());
            o.addProperty("pay_status", "已退款");
            cancel(o);
            return Reply.ok("退款成功，已退回余额", null);
        });
        StubServer.register("shop.receiveOrder", r -> {
            JsonObject o = order(r);
            if (!"2".equals(str(o, "status"))) throw Reply.fail("400", "该订单不能确认收货");
            o.addProperty("status", "3");
            o.addProperty("confirm_time", now());
            return Reply.ok("已确认收货", null);
        });
        StubServer.register("shop.delOrder", r -> {
            JsonObject o = order(r);
            if (!"4".equals(str(o, "status")) && !"5".equals(str(o, "status"))) throw Reply.fail("400", "该订单不能删除");
            list("orders").remove(o);
            return Reply.ok("订单已删除", null);
        });
        StubServer.register("shop.addComment", r -> {
            JsonObject o = order(r), u = r.user();
            if (!"3".equals(str(o, "status"))) throw Reply.fail("400", "该订单不能评价");
            JsonArray cs;
            try { cs = GSON.fromJson(r.need("comment", "请填写评价"), JsonArray.class); } catch (RuntimeException e) { throw Reply.fail("400", "评价格式错误"); }
            List<JsonObject> add = new ArrayList<>();
            for (JsonElement e : cs) {
                JsonObject c = e.getAsJsonObject(), g = null;
                for (JsonElement x : o.getAsJsonArray("shop_order_goods"))
                    if (str(x.getAsJsonObject(), "rec_id").equals(str(c, "rec_id"))) g = x.getAsJsonObject();
                int rank = (int) Double.parseDouble(str(c, "goods_rank").isEmpty() ? "0" : str(c, "goods_rank"));
                if (g == null) throw Reply.fail("400", "评价的商品不在订单中");
                if (rank < 1 || rank > 5) throw Reply.fail("400", "请为商品打分");
                JsonObject gc = new JsonObject();
                gc.addProperty("goods_id", str(g, "goods_id"));
                gc.addProperty("nick", str(u, "nick"));
                gc.addProperty("goods_rank", String.valueOf(rank));
                gc.addProperty("content", str(c, "content"));
                gc.addProperty("create_time", now());
                add.add(gc);
            }
            for (JsonObject gc : add) list("goods_comments").add(gc);
            o.addProperty("status", "4");
            return Reply.ok("评价成功", null);
        });
    }

    /** The user's order named by order_id. */
    static JsonObject order(Req r) throws Reply {
        String uid = str(r.user(), "id");
        JsonObject o = find("orders", "order_id", r.need("order_id", "缺少订单id"));
        if (o == null || !uid.equals(str(o, "user_id"))) throw Reply.fail("400", "订单不存在");
        return o;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static JsonObject shown(JsonObject o) {
        JsonObject s = o.deepCopy();
        JsonArray texts = db().getAsJsonObject("config").getAsJsonArray("order_status");
        int i = Integer.parseInt(str(o, "status"));
        s.addProperty("status_text", i < texts.size() ? texts.get(i).getAsString() : "");
        return s;
    }

    /** 已取消: the goods go back to stock. */
    private static void cancel(JsonObject o) {
        o.addProperty("status", "5");
        o.addProperty("cancel_time", now());
        for (JsonElement e : o.getAsJsonArray("shop_order_goods")) {
            JsonObject g = byId("goods", str(e.getAsJsonObject(), "goods_id"));
            if (g != null) g.addProperty("stock", g.get("stock").getAsInt() + e.getAsJsonObject().get("goods_num").getAsInt());
        }
    }
}
