/*
 * Robolectric tests that drive the shop screens end to end against StubServer, whose lists
 * (orders, carts, addresses, users) the tests both seed and inspect. Each test builds activities,
 * clicks views through the ServerTestBase helpers and waits for server replies with waitFor. It
 * then checks both the text on screen and the records StubServer holds. Steps depend on order: an
 * intent taken with getNextStartedActivity is fed into the next buildActivity, and dialogs are
 * reached only through ShadowDialog.getLatestDialog, so a new dialog must be up before it is read.
 */
package com.velbevel.snzzxn;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevel.snzzxn.Shop.shopactivity.AddAddressActivity;
import com.velbevel.snzzxn.Shop.shopactivity.EditAddressActivity;
import com.velbevel.snzzxn.Shop.shopactivity.GoodsDetailsActivity;
import com.velbevel.snzzxn.Shop.shopactivity.MyAdressListActivity;
import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListActivity;
import com.velbevel.snzzxn.Shop.shopactivity.ShopConfirmInfoActivity;
import com.velbevel.snzzxn.Shop.shopactivity.ShopMainActivity;
import com.velbevel.snzzxn.Shop.shopactivity.ShopUserCouponListActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.personalcenter.SetPayPwdActivity;
import com.velbevel.snzzxn.activity.web.MyWebViewActivity;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends ServerTestBase {

    /**
     * Builds an explicit intent for cls and adds extras given as name, value pairs, so intent(X,
     * "id", "2") puts id = "2"; an odd count of strings makes extras[k + 1] run past the array and
     * throw.
     */
    private static Intent intent(Class<?> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    /**
     * Blocks until the latest toast reads exactly text; a toast with the same text from an earlier
     * step already satisfies it, which is why the cart test resets ShadowToast between two
     * identical toasts.
     */
    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the order with this order_id from StubServer's "orders" list; tests poll it against
     * null until the app's submit has created the record.
     */
    private static JsonObject order(String id) {
        return StubServer.find("orders", "order_id", id);
    }

    /**
     * The window's decor view is the tree the tests hand to click for finding a target id.
     */
    private static View root(android.app.Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Goods 1 shows price 128 in the list and in its details, and its comments come in pages of
     * two and then three. Goods 2 has no points deduction, so that row is GONE, and its shop
     * button opens the main screen on tab 0.
     */
    @Test
    public void goodsOpenTheirDetailsWithTheServersData() throws Exception {
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        RecyclerView rv = shop.findViewById(R.id.recyclerView);
        // Four goods come from the server; the first row is goods id 1, as the started intent's id
        // extra shows.
        waitFor(() -> rv.getChildCount() == 4);
        assertTrue(shownText(rv).contains("文房四宝套装\n已售12\n￥128"));
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("id"));

        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, next).setup().get();
        waitFor(() -> shownText(d).contains("￥128"));
        String shown = shownText(d);
        assertTrue(shown, shown.contains("库存：50\n文房四宝套装\n送字帖一本\n运费：\n￥10"));
        assertTrue(shown.contains("2张可领") && shown.contains("可用100积分抵扣￥1"));
        ListView comments = d.findViewById(R.id.lv_goodsdetailscomment);
        waitFor(() -> comments.getAdapter().getCount() == 2);
        // Each tap on the more-comments view asks for the next page: the count goes from 2 to 3,
        // and the tap after that finds nothing left and only toasts.
        click(root(d), R.id.click_evation_more);
        waitFor(() -> comments.getAdapter().getCount() == 3);
        click(root(d), R.id.click_evation_more);
        toast("没有更多评价了");

        GoodsDetailsActivity d2 = Robolectric.buildActivity(GoodsDetailsActivity.class, intent(GoodsDetailsActivity.class, "id", "2")).setup().get();
        waitFor(() -> shownText(d2).contains("楷书字帖"));
        assertEquals(View.GONE, d2.findViewById(R.id.deductionly).getVisibility());
        click(root(d2), R.id.dianpu);
        assertEquals(0, shadowOf(d2).getNextStartedActivity().getIntExtra("tab", -1));
    }

    @Test
    public void addedGoodsAreListedInTheCartWithTheTotalOfCheckedLines() throws Exception {
        login("1");
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, intent(GoodsDetailsActivity.class, "id", "2")).setup().get();
        click(root(d), R.id.click_addcar);
        toast("加入购物车成功");
        // Reset so the second wait cannot pass on the first, identical toast.
        ShadowToast.reset();
        click(root(d), R.id.click_addcar);
        toast("加入购物车成功");
        GoodsDetailsActivity d1 = Robolectric.buildActivity(GoodsDetailsActivity.class, intent(GoodsDetailsActivity.class, "id", "1")).setup().get();
        click(root(d1), R.id.click_addcar);
        // Adding goods 2 twice makes one cart line with goods_num 2 rather than two lines, so
        // after goods 1 is added the cart holds exactly two lines.
        waitFor(() -> StubServer.list("carts").size() == 2);
        assertEquals("2", StubServer.str(StubServer.list("carts").get(0).getAsJsonObject(), "goods_num"));

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        click(root(shop), R.id.rb2);
        ListView lv = shop.findViewById(R.id.listView_shop_care);
        waitFor(() -> lv.getChildCount() == 2);
        TextView total = shop.findViewById(R.id.textView_total_money);
        assertTrue(shownText(lv).contains("楷书字帖\n￥25\n×2"));
        // With no line checked, the buy button only toasts and starts nothing.
        click(root(shop), R.id.button_lijigou_mai);
        assertEquals("没有选择货物哟", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shop).getNextStartedActivity());

        // Row 1 is goods 1 at 128, so checking it alone gives ￥128.00; select-all adds row 0, 25 ×
        // 2 = 50, for ￥178.00.
        lv.getChildAt(1).findViewById(R.id.cb_check).performClick();
        assertEquals("￥128.00", total.getText().toString());
        click(root(shop), R.id.imageView_xuanze_shoping);
        assertEquals("￥178.00", total.getText().toString());
        // Buying with both lines checked passes the checked cart ids, joined by commas, to the
        // next screen.
        click(root(shop), R.id.button_lijigou_mai);
        assertEquals("1,2", shadowOf(shop).getNextStartedActivity().getStringExtra("cart_ids"));

        // Tapping select-all again clears every check, so only row 0 (goods 2) ends up checked; in
        // edit mode (bianji) the same bottom button deletes the checked lines after the dialog's
        // confirm.
        click(root(shop), R.id.imageView_xuanze_shoping);
        lv.getChildAt(0).findViewById(R.id.cb_check).performClick();
        click(root(shop), R.id.bianji);
        click(root(shop), R.id.button_lijigou_mai);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The line left is goods 1, both on the server and in the list.
        waitFor(() -> StubServer.list("carts").size() == 1 && lv.getChildCount() == 1);
        assertEquals("1", StubServer.str(StubServer.list("carts").get(0).getAsJsonObject(), "goods_id"));

        // Emptying the server's cart directly and switching tabs away and back reloads the cart,
        // which then shows the empty view; its guangguang button returns to tab rb1.
        StubServer.list("carts").remove(0);
        click(root(shop), R.id.rb1);
        click(root(shop), R.id.rb2);
        waitFor(() -> shop.findViewById(R.id.zanwushuju).getVisibility() == View.VISIBLE);
        click(root(shop), R.id.guangguang);
        assertTrue(((RadioButton) shop.findViewById(R.id.rb1)).isChecked());
    }

    /**
     * Opens the confirm screen for i and waits until the 实付 line is drawn, which happens only
     * after the server's reply has filled the screen.
     */
    private ShopConfirmInfoActivity confirm(Intent i) throws Exception {
        ShopConfirmInfoActivity c = Robolectric.buildActivity(ShopConfirmInfoActivity.class, i).setup().get();
        waitFor(() -> shownText(c).contains("实付"));
        return c;
    }

    /**
     * Types pwd into the latest dialog's et_paypwd field and presses its positive button, so the
     * pay dialog must be the latest dialog when this runs.
     */
    private void payWith(ShopConfirmInfoActivity c, String pwd) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_paypwd)).setText(pwd);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anOrderFromTheCartIsPaidFromTheBalance() throws Exception {
        login("1");
        JsonObject user = StubServer.byId("users", "1");
        user.addProperty("paypwd", "123456");
        SharedPreferencesUtil.putData("isSetPayPwd", "1");
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", "7");
        line.addProperty("user_id", "1");
        line.addProperty("goods_id", "1");
        line.addProperty("goods_num", 1);
        StubServer.list("carts").add(line);

        // Totals traced: 128 × 1 for goods plus 10 freight gives 实付 ￥138.
        ShopConfirmInfoActivity c = confirm(intent(ShopConfirmInfoActivity.class, "cart_ids", "7"));
        String shown = shownText(c);
        assertTrue(shown, shown.contains("张三\n13800000001\n北京市北京市朝阳区建外街道建国门外大街1号"));
        assertTrue(shown.contains("文房四宝套装\n￥128 × 1\n商品合计：￥128    运费：￥10"));
        assertTrue(shown.contains("实付：￥138"));
        ((EditText) c.findViewById(R.id.et_note)).setText("周末送");
        click(root(c), R.id.click_submit);
        // Submit creates order 6 unpaid (status "0") with the note and removes the cart line; the
        // wait also covers the pay dialog appearing.
        waitFor(() -> order("6") != null && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("0", StubServer.str(order("6"), "status"));
        assertEquals("周末送", StubServer.str(order("6"), "user_note"));
        assertEquals(0, StubServer.list("carts").size());

        // A wrong password leaves the order unpaid and the balance at 200.
        payWith(c, "000000");
        toast("支付密码错误");
        assertEquals("0", StubServer.str(order("6"), "status"));
        assertEquals(200, user.get("balance").getAsDouble(), 0);

        // Submit again brings back a pay dialog for the same order 6. The correct password sets
        // status "1" and takes 138 from the balance, 200 − 138 = 62, then the screen finishes and
        // opens the order list.
        click(root(c), R.id.click_submit);
        payWith(c, "123456");
        waitFor(() -> "1".equals(StubServer.str(order("6"), "status")));
        assertEquals(62, user.get("balance").getAsDouble(), 0);
        waitFor(c::isFinishing);
        assertEquals(MyShopOrderListActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingWithoutAPayPasswordOpensSetPayPwd() throws Exception {
        // User 2 has no address, so the screen shows the add-address prompt, submit only toasts,
        // and the address row opens the address list.
        login("2");
        ShopConfirmInfoActivity c = confirm(intent(ShopConfirmInfoActivity.class, "goods_id", "2", "num", "2"));
        assertTrue(shownText(c).contains("请添加收货地址\n"));
        click(root(c), R.id.click_submit);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        click(root(c), R.id.click_address);
        assertEquals(MyAdressListActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        // Without the pay password set up as in the balance test, submit still creates order 6 for
        // goods 2 × 2 = 50 with no freight in the total. It then opens SetPayPwdActivity instead
        // of a pay dialog.
        login("1");
        c = confirm(intent(ShopConfirmInfoActivity.class, "goods_id", "2", "num", "2"));
        assertTrue(shownText(c).contains("实付：￥50"));
        click(root(c), R.id.click_submit);
        // c is reassigned above, so the lambda needs this effectively final copy;
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to take.
        ShopConfirmInfoActivity fc = c;
        waitFor(() -> shadowOf(fc).peekNextStartedActivity() != null);
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", StubServer.str(order("6"), "status"));
        assertEquals("楷书字帖", StubServer.str(order("6").getAsJsonArray("shop_order_goods").get(0).getAsJsonObject(), "goods_name"));
    }

    @Test
    public void anAddressListErrorShowsItsMessage() throws Exception {
        login("1");
        // The address-list call is answered by a handler that fails with code "500", and the
        // screen shows the reply's message as a toast.
        StubServer.register("shop.getAddressList", r -> { throw StubServer.Reply.fail("500", "服务繁忙"); });
        Robolectric.buildActivity(MyAdressListActivity.class).setup();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAddressIsAddedEditedMadeDefaultAndDeleted() throws Exception {
        login("1");
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        View root = root(a);
        // Save checks run in order: an empty consignee is refused first, then a 10-digit mobile is
        // refused as not a valid number.
        click(root, R.id.click_save);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_consignee)).setText("李四");
        ((EditText) a.findViewById(R.id.et_mobile)).setText("1390000000");
        click(root, R.id.click_save);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_mobile)).setText("13900000000");
        ((EditText) a.findViewById(R.id.et_address)).setText("天平路88号");
        // The region picker opens one list dialog per level: province, city, district, town. Each
        // pass finds the named item by linear search and clicks it. It then idles the main looper
        // so the next level's dialog is the latest one when the loop reads it.
        click(root, R.id.tv_region);
        for (String name : new String[]{"上海市", "上海市", "徐汇区", "天平路街道"}) {
            ListView regions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int i = 0;
            while (!name.equals(regions.getAdapter().getItem(i))) i++;
            regions.performItemClick(null, i, i);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("上海市上海市徐汇区天平路街道", ((TextView) a.findViewById(R.id.tv_region)).getText().toString());
        // Saved with the town code of the chosen street and not as default.
        click(root, R.id.click_save);
        waitFor(a::isFinishing);
        JsonObject added = StubServer.find("addresses", "consignee", "李四");
        assertEquals("310104003", StubServer.str(added, "twon"));
        assertEquals("0", StubServer.str(added, "is_default"));

        MyAdressListActivity list = Robolectric.buildActivity(MyAdressListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list holds address 1 and the new one, which is row 1.
        waitFor(() -> rv.getChildCount() == 2);
        assertTrue(shownText(rv).contains("李四\n13900000000\n上海市上海市徐汇区天平路街道天平路88号\n编辑"));
        rv.getChildAt(1).findViewById(R.id.click_edit).performClick();
        // This edit intent names the new address and is reused for three separate edit screens.
        Intent edit = shadowOf(list).getNextStartedActivity();

        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        assertEquals("上海市上海市徐汇区天平路街道", ((TextView) e.findViewById(R.id.tv_region)).getText().toString());
        ((EditText) e.findViewById(R.id.et_consignee)).setText("李四四");
        click(root(e), R.id.click_save);
        waitFor(e::isFinishing);
        assertEquals("李四四", StubServer.str(added, "consignee"));

        // Making it default clears is_default on address 1, and deleting it after the dialog's
        // confirm sets address 1 back to default.
        EditAddressActivity e2 = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        click(root(e2), R.id.click_default);
        waitFor(e2::isFinishing);
        assertEquals("1", StubServer.str(added, "is_default"));
        assertEquals("0", StubServer.str(StubServer.find("addresses", "address_id", "1"), "is_default"));

        EditAddressActivity e3 = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        click(root(e3), R.id.click_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(e3::isFinishing);
        assertNull(StubServer.find("addresses", "consignee", "李四四"));
        assertEquals("1", StubServer.str(StubServer.find("addresses", "address_id", "1"), "is_default"));
    }

    @Test
    public void aCouponTakenOnTheGoodsIsListedInMyCoupons() throws Exception {
        // Taking item 0 from the goods 1 coupon dialog succeeds. The test then waits for a
        // different dialog object, since getLatestDialog would keep returning the first one. Item
        // 1 of the second dialog gets the already-taken reply.
        login("1");
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, intent(GoodsDetailsActivity.class, "id", "1")).setup().get();
        click(root(d), R.id.couponly);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView coupons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("满100减10", coupons.getAdapter().getItem(0));
        coupons.performItemClick(null, 0, 0);
        toast("领取成功");
        Dialog first = ShadowDialog.getLatestDialog();
        click(root(d), R.id.couponly);
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        toast("已领取过该优惠券");

        // My coupons lists both 满100减10 and 无门槛5元券, each with its amount, its condition and, for
        // the second, its expiry.
        ShopUserCouponListActivity my = Robolectric.buildActivity(ShopUserCouponListActivity.class).setup().get();
        waitFor(() -> shownText(my).contains("满100减10"));
        assertTrue(shownText(my).contains("无门槛5元券  ￥5\n无门槛\n有效期至 2030-12-31 23:59:59"));
        assertTrue(shownText(my).contains("满100减10  ￥10\n满100元可用"));
    }

    @Test
    public void contactServiceOpensItsPageAndTheCartNeedsALogin() throws Exception {
        // No login here. Tab extra 3 makes click_kefu reachable, and it opens a web page titled
        // 联系客服 whose url ends in /index.single/contact; the cart tab rb2 then opens LoginActivity
        // instead.
        Intent tab = intent(ShopMainActivity.class);
        tab.putExtra("tab", 3);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class, tab).setup().get();
        click(root(shop), R.id.click_kefu);
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent web = shadowOf(shop).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("联系客服", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/index.single/contact"));

        click(root(shop), R.id.rb2);
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }
}
