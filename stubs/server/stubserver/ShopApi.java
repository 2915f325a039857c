// Stand-in for the app's server (the real one cannot be had): goods, cart, orders placed and paid, addresses and coupons.
package stubserver;

import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.util.*;

import static stubserver.StubServer.*;

final class ShopApi {
    static void register() {
        StubServer.register("shop.goodsList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : list("goods")) a.add(item(e.getAsJsonObject(), "id", "title", "price", "sales"));
            return page(a, r.intParam("page", 1), 10);
        });
        StubServer.register("shop.goodsInfo", r -> {
            JsonObject g = goods(r.param("id")), d = pick(g, "id", "title", "price", "stock", "remark", "freight", "points", "images", "description");
            d.addProperty("coupon_num", g.getAsJsonArray("coupon_ids").size());
            d.add("points_money", num(dbl(g, "points") / dbl(db().getAsJsonObject("config"), "points_rate")));
            return d;
        });
        StubServer.register("shop.commentList", r -> { // newest first
            JsonArray a = new JsonArray(), all = list("goods_comments");
            for (int i = all.size() - 1; i >= 0; i--) if (is(all.get(i), "goods_id", r.param("goods_id"))) a.add(all.get(i));
            return page(a, r.intParam("page", 1), 2);
        });
        StubServer.register("shop.couponList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement id : goods(r.param("goods_id")).getAsJsonArray("coupon_ids")) a.add(byId("coupons", id.getAsString()));
            return a;
        });
        StubServer.register("shop.shopCouponGet", r -> {
            String cid = r.need("coupon_id", "请选择优惠券");
            for (JsonElement e : mine("user_coupons", r)) if (is(e, "coupon_id", cid)) throw Reply.fail("400", "已领取过该优惠券");
            list("user_coupons").add(row("user_id", str(r.user(), "id"), "coupon_id", cid));
            return Reply.ok("领取成功", null);
        });
        StubServer.register("shop.myShopCouponList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : mine("user_coupons", r)) a.add(byId("coupons", str(e.getAsJsonObject(), "coupon_id")));
            return a;
        });
        StubServer.register("shop.addCart", r -> {
            JsonObject g = goods(r.param("goods_id")), line = null;
            for (JsonElement e : mine("carts", r)) if (is(e, "goods_id", str(g, "id"))) line = e.getAsJsonObject();
            if (line == null) line = row("cart_id", nextId("carts", "cart_id"), "user_id", str(r.user(), "id"), "goods_id", str(g, "id"), "goods_num", "0");
            int n = line.get("goods_num").getAsInt() + Math.max(1, r.intParam("goods_num", 1));
            if (n > dbl(g, "stock")) throw Reply.fail("400", "库存不足");
            line.addProperty("goods_num", n);
            if (!list("carts").contains(line)) list("carts").add(line);
            return Reply.ok("加入购物车成功", null);
        });
        StubServer.register("shop.cartList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : mine("carts", r)) a.add(cartItem(e.getAsJsonObject()));
            return a;
        });
        StubServer.register("shop.deleteCart", r -> {
            List<String> ids = Arrays.asList(r.need("cart_ids", "请选择将要删除的商品").split(","));
            for (JsonElement e : mine("carts", r)) if (ids.contains(str(e.getAsJsonObject(), "cart_id"))) list("carts").remove(e);
            return Reply.ok("删除成功", null);
        });
        StubServer.register("shop.readyOrder", ShopApi::ready);
        StubServer.register("shop.generateOrder", r -> { // an order 待付款 with its goods, address and amounts; stock taken, its cart lines removed
            JsonObject d = ready(r), a = d.getAsJsonObject("address"), o = pick(d, "goods_price", "freight", "order_amount");
            if (a == null) throw Reply.fail("400", "请添加收货地址");
            String id = nextId("orders", "order_id"), now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            o.addProperty("order_id", id);
            o.addProperty("order_sn", now.replaceAll("\\D", "") + id);
            o.addProperty("user_id", str(r.user(), "id"));
            o.addProperty("status", "0");
            o.addProperty("coupon_money", 0);
            o.addProperty("points_money", 0);
            o.addProperty("address", str(a, "provincename") + str(a, "cityname") + str(a, "districtname") + str(a, "twonname") + str(a, "address"));
            o.addProperty("user_note", r.param("user_note", ""));
            o.addProperty("create_time", now);
            JsonArray og = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("goods")) {
                JsonObject l = e.getAsJsonObject(), g = goods(str(l, "goods_id")), x = pick(l, "goods_id", "goods_name", "image", "goods_num");
                x.addProperty("rec_id", id + "0" + og.size());
                x.add("goods_price", l.get("shop_price"));
                og.add(x);
                g.addProperty("stock", (int) (dbl(g, "stock") - dbl(l, "goods_num")));
                list("carts").remove(find("carts", "cart_id", str(l, "cart_id")));
            }
            o.add("shop_order_goods", og);
            list("orders").add(o);
            for (String k : new String[]{"consignee", "mobile"}) o.add(k, a.get(k));
            return Reply.ok("下单成功", pick(o, "order_id", "order_sn", "order_amount"));
        });
        StubServer.register("shop.balace", r -> { // the server's own ledger, no payment gateway
            JsonObject u = r.user(), o = find("orders", "order_id", r.param("order_id"));
            if (o == null || !is(o, "user_id", str(u, "id")) || !is(o, "status", "0")) throw Reply.fail("400", "订单不存在或不是待支付");
            if (str(u, "paypwd").isEmpty()) throw Reply.fail("400", "请先设置支付密码");
            if (!is(u, "paypwd", r.param("paypwd"))) throw Reply.fail("400", "支付密码错误");
            if (dbl(u, "balance") < dbl(o, "order_amount")) throw Reply.fail("400", "余额不足");
            u.add("balance", num(dbl(u, "balance") - dbl(o, "order_amount")));
            OrderApi.set(o, "1", "pay_time");
            o.addProperty("pay_name", "余额支付");
            o.addProperty("pay_status", "已支付");
            return Reply.ok("支付成功", null);
        });
        StubServer.register("shop.getAddressList", r -> mine("addresses", r));
        StubServer.register("shop.addAddress", r -> { // region ids and names as picked in the app; with address_id it edits that address
            r.need("consignee", "请输入收货人");
            if (!r.need("mobile", "请输入手机号码").matches("1\\d{10}")) throw Reply.fail("400", "请输入正确的手机号码");
            r.need("province", "请选择所在地区");
            r.need("address", "请输入详细地址");
            JsonObject a = r.param("address_id", null) != null ? address(r) : row("address_id", nextId("addresses", "address_id"), "user_id", str(r.user(), "id"));
            for (String k : "consignee mobile province provincename city cityname district districtname twon twonname address".split(" ")) a.addProperty(k, r.param(k, ""));
            a.addProperty("is_default", "0");
            if (!list("addresses").contains(a)) list("addresses").add(a);
            if ("1".equals(r.param("is_default")) || defaultOf(r) == null) setDefault(r, a);
            return Reply.ok("保存成功", null);
        });
        StubServer.register("shop.delAddress", r -> {
            list("addresses").remove(address(r));
            JsonArray left = mine("addresses", r);
            if (defaultOf(r) == null && left.size() > 0) setDefault(r, left.get(0));
            return Reply.ok("删除成功", null);
        });
        StubServer.register("shop.setDefaultAddress", r -> { setDefault(r, address(r)); return Reply.ok("设置成功", null); });
    }

    /** The lines and amounts of an order about to be placed (cart_ids, or goods_id + num), with the address asked for or the default. */
    private static JsonObject ready(Req r) throws Reply {
        JsonArray lines = new JsonArray();
        String uid = str(r.user(), "id");
        for (String id : r.param("cart_ids", "").split(",")) {
            JsonObject c = find("carts", "cart_id", id);
            if (r.param("cart_ids", null) == null) c = row("goods_id", r.param("goods_id"), "goods_num", String.valueOf(Math.max(1, r.intParam("num", 1))));
            else if (c == null || !is(c, "user_id", uid)) throw Reply.fail("400", "购物车商品不存在");
            lines.add(cartItem(c));
        }
        double price = 0, freight = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject(), g = goods(str(l, "goods_id"));
            if (dbl(l, "goods_num") > dbl(g, "stock")) throw Reply.fail("400", str(g, "title") + " 库存不足");
            price += dbl(l, "shop_price") * dbl(l, "goods_num");
            freight += dbl(g, "freight");
        }
        JsonObject d = new JsonObject(), a = find("addresses", "address_id", r.param("address_id"));
        d.add("address", a != null && is(a, "user_id", uid) ? a : defaultOf(r));
        d.add("goods", lines);
        d.add("goods_price", num(price));
        d.add("freight", num(freight));
        d.add("order_amount", num(price + freight));
        return d;
    }

    private static JsonObject cartItem(JsonObject c) throws Reply {
        JsonObject l = item(goods(str(c, "goods_id")), "title", "price"), x = pick(c, "cart_id", "goods_id");
        x.add("goods_name", l.get("title"));
        x.add("shop_price", l.get("price"));
        x.add("image", l.get("image"));
        x.addProperty("goods_num", (int) dbl(c, "goods_num"));
        return x;
    }

    private static JsonObject item(JsonObject g, String... keys) { JsonObject o = pick(g, keys); o.add("image", g.getAsJsonArray("images").get(0)); return o; }

    private static JsonObject goods(String id) throws Reply {
        JsonObject g = byId("goods", id);
        if (g == null) throw Reply.fail("400", "商品不存在");
        return g;
    }

    private static JsonArray mine(String list, Req r) throws Reply {
        String uid = str(r.user(), "id");
        JsonArray a = new JsonArray();
        for (JsonElement e : list(list)) if (is(e, "user_id", uid)) a.add(e);
        return a;
    }

    private static JsonObject address(Req r) throws Reply {
        for (JsonElement e : mine("addresses", r)) if (is(e, "address_id", r.param("address_id"))) return e.getAsJsonObject();
        throw Reply.fail("400", "地址不存在");
    }

    private static JsonObject defaultOf(Req r) throws Reply {
        for (JsonElement e : mine("addresses", r)) if (is(e, "is_default", "1")) return e.getAsJsonObject();
        return null;
    }

    private static void setDefault(Req r, JsonElement a) throws Reply {
        for (JsonElement e : mine("addresses", r)) e.getAsJsonObject().addProperty("is_default", e == a ? "1" : "0");
    }

    private static boolean is(JsonElement o, String k, String v) { return str(o.getAsJsonObject(), k).equals(v); }

    private static JsonObject row(String... kv) { JsonObject o = new JsonObject(); for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]); return o; }

    private static double dbl(JsonObject o, String k) { try { return Double.parseDouble(str(o, k)); } catch (RuntimeException e) { return 0; } }

    /** An amount rounded to cents; whole amounts as integers like the seeded ones. */
    private static JsonPrimitive num(double v) { v = Math.round(v * 100) / 100.0; return v == (long) v ? new JsonPrimitive((long) v) : new JsonPrimitive(v); }
}
