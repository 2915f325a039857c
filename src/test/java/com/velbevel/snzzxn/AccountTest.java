/*
 * Robolectric tests that drive the account screens against StubServer and check toasts, started
 * activities, saved preferences and the server's stored records. Small helpers type into fields,
 * read labels, read the token and take the next started activity. Results that depend on a server
 * reply are awaited with waitFor, while toasts from local field checks are asserted right after
 * the click. StubServer handlers are swapped with register to make replies fail or hold them back,
 * so the order of events on screen can be controlled.
 */
package com.velbevel.snzzxn;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.personalcenter.FeedBackActivity;
import com.velbevel.snzzxn.activity.personalcenter.ModifyPwdActivity;
import com.velbevel.snzzxn.activity.personalcenter.RechargeActivity;
import com.velbevel.snzzxn.activity.personalcenter.SetPayPwdActivity;
import com.velbevel.snzzxn.activity.personalcenter.SettingActivity;
import com.velbevel.snzzxn.signin.FaBuDaKa_Activity;
import com.velbevel.snzzxn.signin.MyDaKa_Activity;
import com.velbevel.snzzxn.signin.MyPingLun_Activity;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CompletableFuture;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ServerTestBase {

    /**
     * Sets the text directly on the EditText, without key events, so the screen only sees it when
     * it reads the field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The "" default makes a missing token and a cleared one both read as an empty string, so
     * isEmpty covers both.
     */
    private static String token() {
        return (String) SharedPreferencesUtil.getData("token", "");
    }

    /**
     * Only the latest toast is compared, so an earlier matching toast that was since replaced does
     * not satisfy the wait.
     */
    private static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks the newest dialog's positive button, then idles the main looper so work posted by the
     * click runs before the next assertion.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when nothing was started; getNextStartedActivity also removes the intent, so
     * each call sees the next one in order.
     */
    private static String nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * setup runs create, start and resume; the method returns right after tapping login, so each
     * caller chooses what to wait for.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.click_login);
        return a;
    }

    /**
     * Reads one field of the stub server's user record with id "1".
     */
    private static String user1(String key) {
        return StubServer.str(StubServer.byId("users", "1"), key);
    }

    @Test
    public void loginStoresTheTokenAndCloses() throws Exception {
        LoginActivity a = login("13800000001", "123456");
        waitFor(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(token().isEmpty());
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMsg() throws Exception {
        // Empty fields are rejected before any request, so their toasts are checked at once; the
        // wrong password needs the server's reply, so it is awaited.
        LoginActivity a = login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        a = login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        a = login("13800000001", "wrong1");
        waitForToast("密码错误");
        assertFalse(a.isFinishing());
        assertTrue(token().isEmpty());
    }

    @Test
    public void aNotLoggedInReplyOpensLogin() throws Exception {
        // Opened without logging in, the screen's first request must get a reply that starts
        // LoginActivity; peek leaves the intent for nextStarted to read.
        SetPayPwdActivity a = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void mineTabShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        login("1");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        click(a, R.id.radio4);
        // Waits until the nickname is shown before reading the phone and balance labels it arrives
        // with.
        waitFor(() -> shownText(a).contains("小明同学"));
        assertEquals("13800000001", text(a, R.id.tv_phone));
        assertEquals("200.00", text(a, R.id.tv_balance));
        // Clears earlier intents so each row click's intent is the next one read.
        shadowOf(a).clearNextStartedActivities();
        // rows and opened are parallel arrays: clicking rows[i] must start opened[i].
        int[] rows = {R.id.click_daka, R.id.click_fabudaka, R.id.click_pinglun, R.id.click_recharge, R.id.click_shoporder, R.id.click_setting};
        Class<?>[] opened = {MyDaKa_Activity.class, FaBuDaKa_Activity.class, MyPingLun_Activity.class, RechargeActivity.class,
                MyShopOrderListActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(opened[i].getName(), nextStarted(a));
        }
        // While logged in, tapping the nickname starts nothing.
        click(a, R.id.tv_nick);
        assertNull(nextStarted(a));
        c.pause().stop().destroy();
    }

    @Test
    public void mineTabOffersLoginWhenLoggedOut() throws Exception {
        login("1");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        click(a, R.id.radio4);
        waitFor(() -> shownText(a).contains("小明同学"));
        // Clearing the token and switching tabs makes the mine tab load again as logged out,
        // showing 点击登录 and 0.00.
        SharedPreferencesUtil.putData("token", "");
        click(a, R.id.radio1);
        click(a, R.id.radio4);
        waitFor(() -> text(a, R.id.tv_nick).equals("点击登录"));
        assertEquals("0.00", text(a, R.id.tv_balance));
        shadowOf(a).clearNextStartedActivities();
        click(a, R.id.tv_nick);
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
        c.pause().stop().destroy();
    }

    @Test
    public void logoutClearsTheTokenAndOpensLogin() throws Exception {
        login("1");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.click_exit);
        // Exit asks for confirmation first; only after confirming is the token cleared and login
        // opened.
        confirmDialog();
        waitFor(a::isFinishing);
        assertTrue(token().isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // Writes a 2048-byte file first, so the cache label cannot read 0B when the screen opens.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "img.tmp"))) {
            out.write(new byte[2048]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotEquals("0B", text(a, R.id.tv_cache));
        click(a, R.id.click_setting3);
        confirmDialog();
        // After confirming, the label must read 0B and the cache directory must have no entries
        // left.
        assertEquals("0B", text(a, R.id.tv_cache));
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void aboutUsOpensTheConfiguredUrl() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // aboutUrl is filled from a reply, so the test waits for it before clicking.
        waitFor(() -> a.aboutUrl != null);
        click(a, R.id.click_aboutus);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("关于我们", i.getStringExtra("title"));
        assertEquals(Constant.Base_Url + "index.single/about", i.getStringExtra("url"));
    }

    /**
     * With a null code the code that StubServer recorded under "13800000001/3" is typed, otherwise
     * the given one. The phone label and the "验证码已发送" toast are awaited before the form is filled
     * and submitted.
     */
    private SetPayPwdActivity payPwd(String code, String pwd, String again) throws Exception {
        login("1");
        SetPayPwdActivity a = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_phone).equals("13800000001"));
        click(a, R.id.tv_verificationcode);
        waitForToast("验证码已发送");
        type(a, R.id.et_verificationcode, code == null ? StubServer.smsCodes.get("13800000001/3") : code);
        type(a, R.id.et_paypwd, pwd);
        type(a, R.id.et_paypwdtwo, again);
        click(a, R.id.click_confirm);
        return a;
    }

    @Test
    public void payPasswordIsSetWithTheIssuedCode() throws Exception {
        SetPayPwdActivity a = payPwd(null, "246810", "246810");
        waitFor(a::isFinishing);
        // Checks the server record and the local flag, which must both show that a pay password is
        // set.
        assertEquals("246810", user1("paypwd"));
        assertEquals("1", SharedPreferencesUtil.getData("isSetPayPwd", ""));
    }

    @Test
    public void payPasswordCodeButtonWaitsForThePhoneAndACodeReplyIsNoSubmit() throws Exception {
        login("1");
        // Keeps the original handlers so they can be put back later in the test.
        StubServer.Handler info = handlers().get("user.infomation"), getCode = handlers().get("authority.getcode");
        // A failing user-info reply leaves the phone label unfilled, which the code button must
        // detect.
        StubServer.register("user.infomation", r -> { throw StubServer.Reply.fail("500", "服务繁忙"); });
        SetPayPwdActivity a = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        waitForToast("服务繁忙");
        click(a, R.id.tv_verificationcode);
        assertEquals("手机号获取异常", ShadowToast.getTextOfLatestToast());
        // The button must stay enabled after the refusal, so a later tap can still request a code.
        assertTrue(a.findViewById(R.id.tv_verificationcode).isEnabled());

        StubServer.register("user.infomation", info);
        CompletableFuture<Void> replied = new CompletableFuture<>();
        // The getcode handler blocks until replied completes, which holds the code reply back
        // while the form is submitted.
        StubServer.register("authority.getcode", r -> { replied.join(); return getCode.handle(r); });
        SetPayPwdActivity b = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        waitFor(() -> text(b, R.id.tv_phone).equals("13800000001"));
        click(b, R.id.tv_verificationcode);
        type(b, R.id.et_paypwd, "246810");
        type(b, R.id.et_paypwdtwo, "246811");
        click(b, R.id.click_confirm);
        // The mismatch is caught locally, before the code reply has arrived.
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        // Releasing the reply brings the code toast; the screen must stay open and the flag empty,
        // showing that the code reply itself submits nothing.
        replied.complete(null);
        waitForToast("验证码已发送");
        assertFalse(b.isFinishing());
        assertEquals("", SharedPreferencesUtil.getData("isSetPayPwd", ""));
    }

    @Test
    public void payPasswordRefusesAMismatchAShortOneAndAWrongCode() throws Exception {
        SetPayPwdActivity a = payPwd(null, "246810", "246811");
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_paypwd, "2468");
        click(a, R.id.click_confirm);
        assertEquals("请输入6位数字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_paypwd, "246811");
        // Picks a six-digit code that is sure to differ from the one issued.
        String wrong = StubServer.smsCodes.get("13800000001/3").equals("000000") ? "111111" : "000000";
        type(a, R.id.et_verificationcode, wrong);
        click(a, R.id.click_confirm);
        waitForToast("验证码错误");
        assertFalse(a.isFinishing());
        // The server's pay password stays empty after the rejected attempt.
        assertEquals("", user1("paypwd"));
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        login("1");
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(a, R.id.et_oldpwd, "123456");
        type(a, R.id.et_newpwd, "654321");
        type(a, R.id.et_newpwd2, "654321");
        click(a, R.id.click_confirm);
        waitFor(a::isFinishing);
        // Clears the token so each following login starts from a logged-out state.
        SharedPreferencesUtil.putData("token", "");
        login("13800000001", "123456");
        waitForToast("密码错误");
        LoginActivity l = login("13800000001", "654321");
        waitFor(l::isFinishing);
        assertFalse(token().isEmpty());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() throws Exception {
        login("1");
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // Checks run in order: old password present, new one at least six characters, both new
        // entries equal, then the server's old-password check.
        click(a, R.id.click_confirm);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_oldpwd, "000000");
        type(a, R.id.et_newpwd, "6543");
        click(a, R.id.click_confirm);
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_newpwd, "654321");
        type(a, R.id.et_newpwd2, "654320");
        click(a, R.id.click_confirm);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_newpwd2, "654321");
        click(a, R.id.click_confirm);
        waitForToast("原密码错误");
        // The stored password must still be the original after the rejected change.
        assertEquals("123456", user1("password"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        login("1");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(a, R.id.click_commit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_content, "希望增加夜间模式");
        click(a, R.id.click_commit);
        waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The first stored feedback record must hold exactly the typed text.
        assertEquals("希望增加夜间模式", StubServer.str(StubServer.list("feedbacks").get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void aRechargeEndsUnpaidWithTheBalanceUnchanged() throws Exception {
        login("1");
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        GridView gv = a.findViewById(R.id.gv_config);
        // Waits for the three recharge amounts to load before anything is clicked.
        waitFor(() -> gv.getCount() == 3);
        // The explanation WebView must have been loaded with data containing 充值说明.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("充值说明"));
        click(a, R.id.click_recharge);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // Selects position 1, which must be the 50元 option.
        gv.performItemClick(null, 1, 1);
        TextView picked = (TextView) gv.getAdapter().getView(1, null, gv);
        assertEquals("50元", picked.getText().toString());
        // The selected amount is drawn in white and the others in 0xFF333333.
        assertEquals(0xFFFFFFFF, picked.getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) gv.getAdapter().getView(0, null, gv)).getCurrentTextColor());
        click(a, R.id.click_recharge);
        waitForToast("支付未完成，充值未到账");
        // The unpaid order leaves the balance at 200.0 and the first recharge order at status "0".
        assertEquals(200.0, StubServer.byId("users", "1").get("balance").getAsDouble(), 0);
        assertEquals("0", StubServer.str(StubServer.list("recharge_orders").get(0).getAsJsonObject(), "status"));
    }
}
