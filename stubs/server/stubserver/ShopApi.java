// Stand-in for the app's server (the real one cannot be had): goods, cart, orders placed and paid, addresses and coupons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.*;

final class ShopApi {
    static void register() {
        StubServer.register("shop.goodsList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : list("goods")) {
                JsonObject g = pick(e.getAsJsonObject(), "id", "title", "price", "sales");
                g.addProperty("image", image(e.getAsJsonObject()));
                a.add(g);
            }
            return page(a, r.intParam("page", 1), r.intParam("limit", 10));
        });
        StubServer.register("shop.goodsInfo", r -> {
            JsonObject g = goods(r.param("id")), d = pick(g, "id", "title", "price", "stock", "remark", "freight", "points", "images", "description");
            d.addProperty("coupon_num", g.getAsJsonArray("coupon_ids").size());
            d.add("points_money", num(dbl(g, "points") / Math.max(1, dbl(db().getAsJsonObject("config"), "points_rate"))));
            return d;
        });
        StubServer.register("shop.commentList", r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : list("goods_comments")) if (str(e.getAsJsonObject(), "goods_id").equals(r.param("goods_id"))) l.add(e);
            l.sort((x, y) -> str(y.getAsJsonObject(), "create_time").compareTo(str(x.getAsJsonObject(), "create_time")));
            JsonArray a = new JsonArray();
            l.forEach(a::add);
            return page(a, r.intParam("page", 1), r.intParam("limit", 2));
        });
        StubServer.register("shop.couponList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : goods(r.param("goods_id")).getAsJsonArray("coupon_ids")) a.add(byId("coupons", id.getAsString()));
            return a;
        });
        StubServer.register("shop.shopCouponGet", r -> {
            String uid = str(r.user(), "id"), cid = r.need("coupon_id", "请选择优惠券");
            if (byId("coupons", cid) == null) throw Reply.fail("400", "优惠券不存在");
            for (JsonElement e : list("user_coupons"))
                if (str(e.getAsJsonObject(), "user_id").equals(uid) && str(e.getAsJsonObject(), "coupon_id").equals(cid)) throw Reply.fail("400", "已领取过该优惠券");
            JsonObject c = new JsonObject();
            c.addProperty("user_id", uid);
            c.addProperty("coupon_id", cid);
            list("user_coupons").add(c);
            return Reply.ok("领取成功", null);
        });
        StubServer.register("shop.myShopCouponList", r -> {
            String uid = str(r.user(), "id");
            JsonArray a = new JsonArray();
            for (JsonElement e : list("user_coupons"))
                if (str(e.getAsJsonObject(), "user_id").equals(uid)) a.add(byId("coupons", str(e.getAsJsonObject(), "coupon_id")));
            return a;
        });
        StubServer.register("shop.addCart", r -> {
            String uid = str(r.user(), "id");
            JsonObject g = goods(r.param("goods_id")), line = cartLine(uid, str(g, "id"));
            int n = Math.max(1, r.intParam("goods_num", 1)) + (line == null ? 0 : line.get("goods_num").getAsInt());
            if (n > dbl(g, "stock")) throw Reply.fail("400", "库存不足");
            if (line == null) {
                list("carts").add(line = new JsonObject());
                line.addProperty("cart_id", nextId("carts", "cart_id"));
                line.addProperty("user_id", uid);
                line.addProperty("goods_id", str(g, "id"));
            }
            line.addProperty("goods_num", n);
            return Reply.ok("加入购物车成功", null);
        });
        StubServer.register("shop.cartList", r -> {
            String uid = str(r.user(), "id");
            JsonArray a = new JsonArray();
            for (JsonElement e : list("carts")) if (str(e.getAsJsonObject(), "user_id").equals(uid)) a.add(cartItem(e.getAsJsonObject()));
            return a;
        });
        StubServer.register("shop.deleteCart", r -> {
            String uid = str(r.user(), "id");
            List<String> ids = Arrays.asList(r.need("cart_ids", "请选择将要删除的商品").split(","));
            for (int i = list("carts").size() - 1; i >= 0; i--) {
                JsonObject c = list("carts").get(i).getAsJsonObject();
                if (str(c, "user_id").equals(uid) && ids.contains(str(c, "cart_id"))) list("carts").remove(i);
            }
            return Reply.ok("删除成功", null);
        });
        StubServer.register("shop.readyOrder", r -> ready(r, str(r.user(), "id")));
        StubServer.register("shop.generateOrder", r -> {
            JsonObject u = r.user(), d = ready(r, str(u, "id")), a = d.getAsJsonObject("address");
            if (a == null) throw Reply.fail("400", "请添加收货地址");
            JsonObject o = new JsonObject();
            o.addProperty("order_id", nextId("orders", "order_id"));
            o.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("order_id").getAsString());
            o.addProperty("user_id", str(u, "id"));
            o.addProperty("status", "0");
            o.add("consignee", a.get("consignee"));
            o.add("mobile", a.get("mobile"));
            o.addProperty("address", str(a, "provincename") + str(a, "cityname") + str(a, "districtname") + str(a, "twonname") + str(a, "address"));
            for (String k : new String[]{"goods_price", "freight", "coupon_money", "points_money", "order_amount"}) o.add(k, d.has(k) ? d.get(k) : new JsonPrimitive(0));
            o.addProperty("user_note", r.param("user_note", ""));
            o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonArray og = new JsonArray();
            int rec = Integer.parseInt(maxRec());
            for (JsonElement e : d.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject(), g = goods(str(l, "goods_id")), x = pick(l, "goods_id", "goods_name", "image", "goods_num");
                x.addProperty("rec_id", String.valueOf(++rec));
                x.add("goods_price", l.get("shop_price"));
                og.add(x);
                g.addProperty("stock", (int) (dbl(g, "stock") - dbl(l, "goods_num")));
                g.addProperty("sales", (int) (dbl(g, "sales") + dbl(l, "goods_num")));
                if (l.has("cart_id")) list("carts").remove(find("carts", "cart_id", str(l, "cart_id")));
            }
            o.add("shop_order_goods", og);
            list("orders").add(o);
            return Reply.ok("下单成功", pick(o, "order_id", "order_sn", "order_amount"));
        });
        StubServer.register("shop.balace", r -> {
            JsonObject u = r.user(), o = find("orders", "order_id", r.param("order_id"));
            if (o == null || !str(o, "user_id").equals(str(u, "id"))) throw Reply.fail("400", "订单不存在");
            if (!"0".equals(str(o, "status"))) throw Reply.fail("400", "订单不是待支付状态");
            if (str(u, "paypwd").isEmpty()) throw Reply.fail("400", "请先设置支付密码");
            if (!str(u, "paypwd").equals(r.param("paypwd"))) throw Reply.fail("400", "支付密码错误");
            double amount = dbl(o, "order_amount");
            if (dbl(u, "balance") < amount) throw Reply.fail("400", "余额不足");
            u.add("balance", num(dbl(u, "balance") - amount));
            o.addProperty("status", "1");
            o.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return Reply.ok("支付成功", null);
        });
        StubServer.register("shop.getAddressList", r -> {
            String uid = str(r.user(), "id");
            JsonArray a = new JsonArray();
            for (JsonElement e : list("addresses")) if (str(e.getAsJsonObject(), "user_id").equals(uid)) a.add(e);
            return a;
        });
        StubServer.register("shop.addAddress", r -> {
            String uid = str(r.user(), "id"), id = r.param("address_id", null);
            String consignee = r.need("consignee", "请输入收货人"), mobile = r.need("mobile", "请输入手机号码");
            if (!mobile.matches("1\\d{10}")) throw Reply.fail("400", "请输入正确的手机号码");
            r.need("province", "请选择所在地区");
            r.need("address", "请输入详细地址");
            JsonObject a = id == null ? new JsonObject() : address(uid, id);
            if (id == null) {
                a.addProperty("address_id", nextId("addresses", "address_id"));
                a.addProperty("user_id", uid);
                list("addresses").add(a);
            }
            a.addProperty("consignee", consignee);
            a.addProperty("mobile", mobile);
            for (String k : new String[]{"province", "provincename", "city", "cityname", "district", "districtname", "twon", "twonname", "address"})
                a.addProperty(k, r.param(k, ""));
            a.addProperty("is_default", "0");
            if ("1".equals(r.param("is_default")) || defaultOf(uid) == null) setDefault(uid, a);
            return Reply.ok("保存成功", null);
        });
        StubServer.register("shop.delAddress", r -> {
            String uid = str(r.user(), "id");
            list("addresses").remove(address(uid, r.param("address_id")));
            if (defaultOf(uid) == null) for (JsonElement e : list("addresses")) if (str(e.getAsJsonObject(), "user_id").equals(uid)) { setDefault(uid, e.getAsJsonObject()); break; }
            return Reply.ok("删除成功", null);
        });
        StubServer.register("shop.setDefaultAddress", r -> {
            String uid = str(r.user(), "id");
            setDefault(uid, address(uid, r.param("address_id")));
            return Reply.ok("设置成功", null);
        });
    }

    /** The goods lines and amounts of an order about to be placed, from cart_ids or goods_id + num, with the address chosen or the default. */
    private static JsonObject ready(Req r, String uid) throws Reply {
        JsonArray lines = new JsonArray();
        if (r.param("cart_ids", null) != null) {
            for (String id : r.param("cart_ids").split(",")) {
                JsonObject c = find("carts", "cart_id", id);
                if (c == null || !str(c, "user_id").equals(uid)) throw Reply.fail("400", "购物车商品不存在");
                lines.add(cartItem(c));
            }
        } else {
            JsonObject c = new JsonObject();
            c.addProperty("goods_id", str(goods(r.param("goods_id")), "id"));
            c.addProperty("goods_num", Math.max(1, r.intParam("num", 1)));
            JsonObject l = cartItem(c);
            l.remove("cart_id");
            lines.add(l);
        }
        double price = 0, freight = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject(), g = goods(str(l, "goods_id"));
            if (dbl(l, "goods_num") > dbl(g, "stock")) throw Reply.fail("400", str(g, "title") + " 库存不足");
            price += dbl(l, "shop_price") * dbl(l, "goods_num");
            freight += dbl(g, "freight");
        }
        JsonObject d = new JsonObject(), a = r.param("address_id", null) == null ? null : find("addresses", "address_id", r.param("address_id"));
        d.add("address", a != null && str(a, "user_id").equals(uid) ? a : defaultOf(uid));
        d.add("goods", lines);
        d.add("goods_price", num(price));
        d.add("freight", num(freight));
        d.add("order_amount", num(price + freight));
        return d;
    }

    private static JsonObject cartItem(JsonObject c) throws Reply {
        JsonObject g = goods(str(c, "goods_id")), l = pick(c, "cart_id", "goods_id", "goods_num");
        l.add("goods_name", g.get("title"));
        l.addProperty("image", image(g));
        l.add("shop_price", g.get("price"));
        return l;
    }

    private static JsonObject cartLine(String uid, String goodsId) {
        for (JsonElement e : list("carts"))
            if (str(e.getAsJsonObject(), "user_id").equals(uid) && str(e.getAsJsonObject(), "goods_id").equals(goodsId)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject goods(String id) throws Reply {
        JsonObject g = byId("goods", id);
        if (g == null) throw Reply.fail("400", "商品不存在");
        return g;
    }

    private static JsonObject address(String uid, String id) throws Reply {
        JsonObject a = find("addresses", "address_id", id);
        if (a == null || !str(a, "user_id").equals(uid)) throw Reply.fail("400", "地址不存在");
        return a;
    }

    private static JsonObject defaultOf(String uid) {
        for (JsonElement e : list("addresses"))
            if (str(e.getAsJsonObject(), "user_id").equals(uid) && "1".equals(str(e.getAsJsonObject(), "is_default"))) return e.getAsJsonObject();
        return null;
    }

    private static void setDefault(String uid, JsonObject a) {
        for (JsonElement e : list("addresses")) if (str(e.getAsJsonObject(), "user_id").equals(uid)) e.getAsJsonObject().addProperty("is_default", e == a ? "1" : "0");
    }

    private static String maxRec() {
        int max = 0;
        for (JsonElement o : list("orders")) for (JsonElement g : o.getAsJsonObject().getAsJsonArray("shop_order_goods"))
            try { max = Math.max(max, Integer.parseInt(str(g.getAsJsonObject(), "rec_id"))); } catch (RuntimeException ignored) { }
        return String.valueOf(max);
    }

    private static String image(JsonObject g) {
        JsonArray a = g.getAsJsonArray("images");
        return a == null || a.size() == 0 ? "" : a.get(0).getAsString();
    }

    private static double dbl(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (RuntimeException e) { return 0; }
    }

    /** An amount rounded to cents, whole amounts as integers like the seeded ones. */
    private static JsonPrimitive num(double v) {
        v = Math.round(v * 100) / 100.0;
        return v == (long) v ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }
}
