// Stand-in for the app's server (the real one cannot be had): goods, cart, orders placed and paid, addresses and coupons.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

final class ShopApi {
    static void register() {
        StubServer.register("shop.balace", r -> {
            JsonObject o = OrderApi.order(r, "0"), u = r.user();
            if (str(u, "paypwd").isEmpty()) throw Reply.fail("400", "请先设置支付密码");
            if (!str(u, "paypwd").equals(r.param("paypwd"))) throw Reply.fail("400", "支付密码错误");
            double amount = o.get("order_amount").getAsDouble(), balance = u.get("balance").getAsDouble();
            if (balance < amount) throw Reply.fail("400", "余额不足");
            u.addProperty("balance", balance - amount);
            OrderApi.set(o, "1", "pay_time");
            o.addProperty("pay_name", "余额支付");
            o.addProperty("pay_status", "已支付");
            return Reply.ok("支付成功", null);
        });
    }
}
