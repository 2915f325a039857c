// Stand-in for the app's server (the real one cannot be had): login, the user, settings and recharge.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static stubserver.StubServer.*;

final class AccountApi {
    private static final Random RANDOM = new Random();

    static void register() {
        StubServer.register("authority.login", r -> {
            JsonObject u = find("users", "phone", r.need("phone", "请输入手机号"));
            if (u == null) throw Reply.fail("400", "该手机号未注册");
            if (!str(u, "password").equals(r.need("password", "请输入密码"))) throw Reply.fail("400", "密码错误");
            JsonObject d = new JsonObject();
            d.addProperty("token", issueToken(u));
            return Reply.ok("登录成功", d);
        });
        StubServer.register("user.infomation", r -> {
            JsonObject u = r.user(), d = pick(u, "nick", "phone");
            d.addProperty("avatar", url(str(u, "avatar")));
            d.addProperty("balance", String.format("%.2f", u.get("balance").getAsDouble()));
            return d;
        });
        StubServer.register("authority.logout", r -> {
            dropToken(r.token());
            return Reply.ok("已退出登录", null);
        });
        StubServer.register("home.configure", r -> {
            JsonObject cfg = db().getAsJsonObject("config"), d = new JsonObject();
            for (String k : new String[]{"contact", "helpUrl", "aboutUrl"}) d.addProperty(k, url(str(cfg, k)));
            return d;
        });
        // SMS gateway stand-in: the code is printed here instead of texted, and kept per phone and purpose
        StubServer.register("authority.getcode", r -> {
            String phone = r.need("phone", "请输入手机号"), code = String.format("%06d", RANDOM.nextInt(1000000));
            if (!phone.matches("1\\d{10}")) throw Reply.fail("400", "手机号格式不正确");
            smsCodes.put(phone + "/" + r.need("purpose", "缺少用途"), code);
            System.out.println("[SMS] " + phone + " 验证码 " + code);
            return Reply.ok("验证码已发送", null);
        });
        StubServer.register("authority.setpaypwd", r -> {
            JsonObject u = r.user();
            String phone = r.param("phone", ""), pwd = r.need("paypwd", "请设置支付密码");
            if (!phone.equals(str(u, "phone"))) throw Reply.fail("400", "手机号与账号不符");
            if (!r.param("code", "").equals(smsCodes.get(phone + "/3"))) throw Reply.fail("400", "验证码错误");
            if (!pwd.matches("\\d{6}")) throw Reply.fail("400", "支付密码须为6位数字");
            smsCodes.remove(phone + "/3");
            u.addProperty("paypwd", pwd);
            return Reply.ok("支付密码设置成功", null);
        });
        StubServer.register("authority.modifypwd", r -> {
            JsonObject u = r.user();
            String pwd = r.need("newpwd", "请输入新密码");
            if (!str(u, "password").equals(r.param("oldpwd", ""))) throw Reply.fail("400", "原密码错误");
            if (pwd.length() < 6) throw Reply.fail("400", "新密码不能少于6位");
            u.addProperty("password", pwd);
            return Reply.ok("密码修改成功", null);
        });
        StubServer.register("user.feedBack", r -> {
            JsonObject u = r.user(), f = new JsonObject();
            f.addProperty("id", nextId("feedbacks", "id"));
            f.addProperty("user_id", str(u, "id"));
            f.addProperty("content", r.need("content", "请输入反馈内容"));
            f.addProperty("create_time", System.currentTimeMillis() / 1000);
            list("feedbacks").add(f);
            return Reply.ok("提交成功，感谢您的反馈", null);
        });
        StubServer.register("join.rechargeConfig", r -> {
            JsonObject d = new JsonObject();
            d.add("money", list("recharge").deepCopy());
            d.addProperty("content", str(db(), "recharge_notes"));
            return d;
        });
        // Payment gateway stand-in: paymentPaid answers whether the recharge order was paid (unpaid unless a test says so)
        StubServer.register("join.yueRecharge", r -> {
            JsonObject u = r.user(), o = new JsonObject();
            double money;
            try { money = Double.parseDouble(r.need("money", "请选择充值金额")); } catch (NumberFormatException e) { throw Reply.fail("400", "充值金额无效"); }
            boolean known = false;
            for (JsonElement e : list("recharge")) known |= e.getAsDouble() == money;
            if (!known) throw Reply.fail("400", "充值金额无效");
            String id = nextId("recharge_orders", "id");
            o.addProperty("id", id);
            o.addProperty("order_sn", "CZ" + System.currentTimeMillis() + id);
            o.addProperty("user_id", str(u, "id"));
            o.addProperty("money", money);
            o.addProperty("status", paymentPaid ? "1" : "0");
            list("recharge_orders").add(o);
            if (!paymentPaid) throw Reply.fail("400", "支付未完成，充值未到账");
            u.addProperty("balance", u.get("balance").getAsDouble() + money);
            return Reply.ok("充值成功", null);
        });
    }
}
