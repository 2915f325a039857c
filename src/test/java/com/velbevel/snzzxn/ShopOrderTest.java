/*
 * Tests the shop order screens against the stub server: list tabs filtered by status, paging, the
 * login redirect, and cancelling, paying, refunding, confirming receipt, evaluating and deleting
 * orders. Each action test checks both what the screen shows and what the server stores: order
 * status, user 1's balance, goods stock and goods_comments. orders builds the list activity on a
 * given tab, and tab reads one tab fragment's view. details opens an order and waits for a given
 * text, while confirm taps an action, accepts its dialog and waits for the stored status. A
 * stale-order case checks that the server refuses an action on an order whose status has already
 * changed.
 */
package com.velbevel.snzzxn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbevel.snzzxn.Shop.shopactivity.GoodsDetailsActivity;
import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListActivity;
import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListDetailsActivity;
import com.velbevel.snzzxn.Shop.shopactivity.ReleaseShopEvaluationActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.personalcenter.SetPayPwdActivity;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall screen lets every order row be laid out, so shownText sees whole lists without
 * scrolling.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ShopOrderTest extends ServerTestBase {

    /**
     * Looks orders up by their order_id field and returns null once an order is deleted, which
     * confirm relies on.
     */
    private static JsonObject order(String id) { return StubServer.find("orders", "order_id", id); }

    /**
     * Reads user 1's balance straight from the server's data, not from the screen.
     */
    private static double balance() { return StubServer.byId("users", "1").get("balance").getAsDouble(); }

    /** The ids of the orders a list shows, newest first (the last digit of each order number). */
    private static String ids(View v) {
        StringBuilder sb = new StringBuilder();
        // Each order number is 2024050, six digits, then the captured last digit; for example
        // 20240501100001 yields "1", so only single-digit ids are told apart.
        for (Matcher m = Pattern.compile("订单号：2024050\\d{6}(\\d)").matcher(shownText(v)); m.find(); ) sb.append(m.group(1));
        return sb.toString();
    }

    private static View tab(MyShopOrderListActivity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(i).getView();
    }

    private static MyShopOrderListActivity orders(int page) {
        // The "page" extra picks the starting tab; with 3 the pager opens on index 3.
        return Robolectric.buildActivity(MyShopOrderListActivity.class, new Intent().putExtra("page", page)).setup().get();
    }

    /**
     * Waiting for the text shows passes only once the order's details have loaded.
     */
    private static MyShopOrderListDetailsActivity details(String id, String shows) throws Exception {
        MyShopOrderListDetailsActivity a = Robolectric.buildActivity(MyShopOrderListDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> shownText(a).contains(shows));
        return a;
    }

    /** Taps a button, confirms the dialog it opens and waits for the order's new status. */
    private static void confirm(View root, int button, String order, String status) throws Exception {
        click(root.findViewById(button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // When status is null, the wait ends only once the order is gone; otherwise it ends when
        // the stored status string equals it, for example "5" after a cancel.
        waitFor(() -> order(order) == null ? status == null : status != null && status.equals(order(order).get("status").getAsString()));
    }

    private static <T extends View> T first(View v, Class<T> type) {
        // Depth-first search that returns the first view of the given type, or null if none is
        // found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void eachTabListsOnlyItsStatusAndPageOpensItsTab() throws Exception {
        login("1");
        MyShopOrderListActivity a = orders(3);
        assertEquals(3, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        // Tab 0 lists all five orders newest first, "54321", and tab i for i from 1 to 5 lists
        // only order i.
        String[] want = {"54321", "1", "2", "3", "4", "5"};
        for (int i = 0; i < want.length; i++) {
            View v = tab(a, i);
            String w = want[i];
            waitFor(() -> ids(v).equals(w));
        }
        String all = shownText(tab(a, 0));
        assertTrue(all.contains("订单号：20240501100001  待付款\n文房四宝套装\n￥128  ×1\n实付：￥138\n取消订单\n去支付\n"));
        assertTrue(all.contains("待发货\n楷书字帖\n￥25  ×2\n实付：￥45\n申请退款\n"));
        assertTrue(all.contains("待评价\n狼毫毛笔三支装\n￥45  ×1\n楷书字帖\n￥25  ×1\n实付：￥76\n去评价\n"));
        // findViewById returns the first click_item in tab 0, which belongs to order 5, the
        // newest.
        tab(a, 0).findViewById(R.id.click_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyShopOrderListDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
    }

    @Test
    public void listLoadsTheNextPageAtTheEnd() throws Exception {
        login("1");
        // Twelve copies of order 5 with ids 6 to 17 make 17 orders in all; reaching 17 rows shows
        // the list kept loading pages at its end.
        for (int i = 6; i <= 17; i++) {
            JsonObject o = order("5").deepCopy();
            o.addProperty("order_id", "" + i);
            StubServer.list("orders").add(o);
        }
        RecyclerView list = tab(orders(0), 0).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
    }

    @Test
    public void listNeedsLogin() throws Exception {
        Activity a = orders(0);
        // No token is saved, so the list must start LoginActivity; peek waits without consuming
        // the intent that the next line reads.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingAPendingOrderMovesItToCancelledAndRestocks() throws Exception {
        login("1");
        View v = tab(orders(1), 1);
        waitFor(() -> ids(v).equals("1"));
        // Cancelling order 1 must store status "5", leave tab 1 empty with tv_empty shown, and set
        // goods 1's stock to 51.
        confirm(v, R.id.click_cancel, "1", "5");
        waitFor(() -> ids(v).isEmpty());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(51, StubServer.byId("goods", "1").get("stock").getAsInt());
        assertTrue(shownText(tab(orders(0), 0)).contains("20240501100001  已取消\n"));
    }

    @Test
    public void payingFromTheDetailsLowersTheBalance() throws Exception {
        login("1");
        // Order 1 is unpaid; its details must list prices, fees and both actions, with the
        // paytimely view hidden.
        MyShopOrderListDetailsActivity a = details("1", "待付款");
        assertTrue(shownText(a).contains("等待买家付款\n2024-05-01 10:00:00\n张三\n13800000001\n"));
        assertTrue(shownText(a).contains("文房四宝套装\n￥128  ×1\n商品总价\n￥128\n运费\n￥10\n优惠券\n-￥0\n积分抵扣\n-￥0\n实付款\n￥138\n订单编号\n20240501100001\n下单时间\n2024-05-01 10:00:00\n备注\n请尽快发货\n取消订单\n去支付\n"));
        assertEquals(View.GONE, a.findViewById(R.id.paytimely).getVisibility());
        click(a.findViewById(R.id.click_pay));
        // With no pay password set, paying must open SetPayPwdActivity instead of a dialog.
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Marks the password as set both locally and for user 1 on the server, so the next tap
        // shows the password dialog.
        SharedPreferencesUtil.putData("isSetPayPwd", "1");
        StubServer.byId("users", "1").addProperty("paypwd", "123456");
        // A wrong password is tried before the right one; the toast is reset after each try so the
        // next wait sees the new toast and not the old one.
        for (String pwd : new String[]{"111111", "123456"}) {
            click(a.findViewById(R.id.click_pay));
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            first(d.getWindow().getDecorView(), EditText.class).setText(pwd);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(pwd.equals("123456") ? "支付成功" : "支付密码错误", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        waitFor(() -> shownText(a).contains("等待卖家发货"));
        // 62 and the 245 in refundReturnsThePaidAmount both fit a starting balance of 200: 200 −
        // 138 paid here, and 200 + 45 refunded there.
        assertEquals(62, balance(), 0.001);
        assertTrue(shownText(a).contains("支付方式\n余额支付\n支付状态\n已支付\n"));
        assertTrue(shownText(a).endsWith("申请退款\n"));
    }

    @Test
    public void refundReturnsThePaidAmount() throws Exception {
        login("1");
        MyShopOrderListDetailsActivity a = details("2", "申请退款");
        // Applying for a refund on order 2 must store status "5", show 订单已取消 and leave only 删除订单
        // as an action.
        confirm(a.getWindow().getDecorView(), R.id.click_applywithdraw, "2", "5");
        waitFor(() -> shownText(a).contains("订单已取消"));
        assertEquals(245, balance(), 0.001);
        assertTrue(shownText(a).contains("支付状态\n已退款\n"));
        assertTrue(shownText(a).endsWith("删除订单\n"));
    }

    @Test
    public void confirmingReceiptAwaitsEvaluationAndStaleActionsAreRefused() throws Exception {
        login("1");
        MyShopOrderListDetailsActivity a = details("3", "确认收货");
        // Confirming receipt of order 3 must store status "3", after which the screen shows a
        // receipt time and 去评价.
        confirm(a.getWindow().getDecorView(), R.id.click_confirmgoods, "3", "3");
        waitFor(() -> shownText(a).endsWith("去评价\n"));
        assertTrue(shownText(a).contains("收货时间\n"));

        MyShopOrderListDetailsActivity b = details("1", "去支付");
        // The order is cancelled on the server after its details have loaded, so the screen still
        // offers 去支付; confirm's wait passes at once because the status is already "5", and the
        // refusal is then seen in the toast.
        order("1").addProperty("status", "5");
        confirm(b.getWindow().getDecorView(), R.id.click_cancel, "1", "5");
        waitFor(() -> "订单已取消，不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void evaluatingStoresRatedCommentsAndCompletesTheOrder() throws Exception {
        login("1");
        MyShopOrderListDetailsActivity d = details("4", "去评价");
        click(d.findViewById(R.id.click_evaluate));
        Intent fromDetails = shadowOf(d).getNextStartedActivity();
        // Opening the evaluation from the details sends type "1", while opening it from the list
        // sends no type at all.
        assertEquals("1", fromDetails.getStringExtra("type"));
        Activity e1 = Robolectric.buildActivity(ReleaseShopEvaluationActivity.class, fromDetails).setup().get();
        assertTrue(shownText(e1).contains("狼毫毛笔三支装\n") && shownText(e1).contains("楷书字帖\n"));

        MyShopOrderListActivity list = orders(4);
        View v = tab(list, 4);
        waitFor(() -> ids(v).equals("4"));
        v.findViewById(R.id.click_evaluate).performClick();
        Intent fromList = shadowOf(list).getNextStartedActivity();
        assertEquals(null, fromList.getStringExtra("type"));
        Activity e = Robolectric.buildActivity(ReleaseShopEvaluationActivity.class, fromList).setup().get();
        // Only the first row, goods 3, is given a rating of 3 and a comment; the second row, goods
        // 2, keeps rank 5 and empty content, as the stored comments show.
        View row = ((ListView) e.findViewById(R.id.lv_evaluation)).getChildAt(0);
        ((RatingBar) row.findViewById(R.id.rb_rating)).setRating(3);
        ((EditText) row.findViewById(R.id.et_content)).setText("笔锋很好");
        click(e.findViewById(R.id.click_commit));
        waitFor(() -> "4".equals(order("4").get("status").getAsString()));
        JsonArray comments = StubServer.list("goods_comments");
        assertEquals("{\"goods_id\":\"3\",\"nick\":\"小明同学\",\"goods_rank\":\"3\",\"content\":\"笔锋很好\"},{\"goods_id\":\"2\",\"nick\":\"小明同学\",\"goods_rank\":\"5\",\"content\":\"\"}",
                (comments.get(comments.size() - 2) + "," + comments.get(comments.size() - 1)).replaceAll(",\"create_time\":\"[^\"]*\"", ""));
        // A successful commit must set order 4 to status "4", finish the screen, show 评论成功, and
        // make the comment appear on goods 3's page.
        waitFor(e::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        Activity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", "3")).setup().get();
        waitFor(() -> shownText(goods).contains("笔锋很好"));
    }

    @Test
    public void aFailedEvaluationCommitHidesTheLoadingDialog() throws Exception {
        login("1");
        MyShopOrderListDetailsActivity d = details("4", "去评价");
        click(d.findViewById(R.id.click_evaluate));
        Activity e = Robolectric.buildActivity(ReleaseShopEvaluationActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // With the server stopped, the commit fails; the test needs the 网络链接超时 toast and the
        // loading dialog dismissed.
        StubServer.stop();
        click(e.findViewById(R.id.click_commit));
        waitFor(() -> "网络链接超时".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingAFinishedOrderRemovesItFromAll() throws Exception {
        login("1");
        MyShopOrderListDetailsActivity a = details("5", "删除订单");
        // A null status makes confirm wait until order 5 is removed; afterwards the details screen
        // finishes and the all-orders tab shows "4321".
        confirm(a.getWindow().getDecorView(), R.id.click_delete, "5", null);
        waitFor(a::isFinishing);
        View all = tab(orders(0), 0);
        waitFor(() -> ids(all).equals("4321"));
    }
}
