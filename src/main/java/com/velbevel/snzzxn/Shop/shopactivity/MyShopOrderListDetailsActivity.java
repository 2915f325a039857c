/*
 * Shows one shop order and runs its actions. Each onResume reloads the order for the "id" extra.
 * reply decodes every response, and onSuccess then renders the order, reloads after a successful
 * action or closes after a successful delete. Pay asks for a payment password, opening the
 * set-password screen first if none is recorded. Evaluate passes the last order JSON to the
 * evaluation screen. Cancel, refund, confirm and delete go through act.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.*;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopadapter.MyShopOrderListAdapter;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.personalcenter.SetPayPwdActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.*;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.*;
import com.velbevel.snzzxn.widght.NoScrollListView;

import java.util.*;

/**
 * 订单详情，extra "id" 为订单id。视图由MyShopOrderListDetailsActivity_ViewBinding绑定
 */
public class MyShopOrderListDetailsActivity extends BaseActivty implements BaseView {

    ImageView iv_state;
    TextView tv_status_text, tv_status_desc, tv_new_status_time, tv_order_sn, tv_name, tv_phone, tv_adress;
    NoScrollListView lv_goodsinfo;
    TextView tv_totalmoney, tv_freight, tv_coupon_price, tv_credit_price, tv_order_amount;
    TextView tv_pay_name, tv_pay_status, tv_create_time, tv_pay_time, tv_shipping_time, tv_confirm_time, tv_cancel_time, tv_user_note;
    LinearLayout paynamely, paystatusly, createtimely, paytimely, shippingtimely, confirmtimely, canceltimely, usernotely;
    TextView click_cancel, click_applywithdraw, click_delete, click_pay, click_confirmgoods, click_evaluate;

    /**
     * Indexed by the numeric order status, so the status must be 0 to 5.
     */
    private static final String[] DESC = {"等待买家付款", "等待卖家发货", "卖家已发货", "交易成功，快去评价吧", "交易已完成", "订单已取消"};
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Holds the last decoded order JSON and is null until the first order reply arrives.
     */
    private String json; //评价时传过去
    /**
     * Set by the last action click, so a successful empty reply after a delete closes the screen
     * instead of reloading it.
     */
    private boolean deleting;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myshoporderlistdetails;
    }

    @Override
    protected String getContent() {
        return "订单详情";
    }

    // 回到本页时重新读取
    @Override
    protected void onResume() {
        super.onResume();
        // This also makes the first load, since onResume follows onCreate.
        load();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", getIntent().getStringExtra("id"));
        myPresenter.shoporderInfo(map);
    }

    public void onViewClicked(View view) {
        // Every button sends the same order_id, taken from the intent.
        String id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        if (view.getId() == R.id.click_pay) { //余额支付，同确认订单页
            // Payment needs the isSetPayPwd preference to be "1"; otherwise the set-password
            // screen opens and nothing is sent.
            if (!"1".equals(SharedPreferencesUtil.getData("isSetPayPwd", ""))) {
                OpenUtil.openActivity(this, SetPayPwdActivity.class);
                return;
            }
            EditText et = new EditText(this);
            // Digits only, masked as a password.
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(et).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog keeps the map built at click time and adds paypwd only when the
                    // user confirms.
                    map.put("paypwd", et.getText().toString());
                    myPresenter.shopbalace(map);
                }
            }).show();
        } else if (view.getId() == R.id.click_evaluate) {
            // json is null if no order reply has arrived yet.
            startActivity(new Intent(this, ReleaseShopEvaluationActivity.class).putExtra("type", "1").putExtra("id", id).putExtra("ShopOrderGoodsBean", json));
        } else {
            // Recorded before the prompt, so onSuccess knows whether the empty reply that follows
            // comes from a delete.
            deleting = view.getId() == R.id.click_delete;
            act(this, myPresenter, view.getId(), id);
        }
    }

    // 取消、退款、收货、删除，列表也用
    public static void act(Context context, MyPresenter presenter, int id, String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // The prompt and the request are both chosen from the same id; any id other than cancel,
        // refund or confirm is treated as delete.
        DialogUtil.showDialog(context, id == R.id.click_cancel ? "确定取消订单？" : id == R.id.click_applywithdraw ? "确定申请退款？"
                : id == R.id.click_confirmgoods ? "确定已收到商品？" : "确定删除订单？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs in the dialog's click callback, so no request is sent until the dialog
                // calls back.
                if (id == R.id.click_cancel) presenter.shopcancelOrder(map);
                else if (id == R.id.click_applywithdraw) presenter.shopreturnOrder(map);
                else if (id == R.id.click_confirmgoods) presenter.shopreceiveOrder(map);
                else presenter.shopdelOrder(map);
            }
        });
    }

    // 列表也用：返回解码的数据，操作成功时为""
    public static String reply(Context context, Object t) {
        BaseBean bean = (BaseBean) t;
        // Only order info and order list replies carry data; any other type is the result of an
        // action.
        boolean hasData = t instanceof ShopOrderInfoBean || t instanceof ShopOrderListBean;
        // Code 999 opens login. A failure or a successful action shows the server message, while a
        // successful data reply shows nothing.
        if ("999".equals(bean.getCode())) OpenUtil.openLoginActivity(context, LoginActivity.class);
        else if (!"200".equals(bean.getCode()) || !hasData) ToolUtil.showTip(bean.getMsg());
        // Any code other than 200, including 999, returns null so callers go no further.
        if (!"200".equals(bean.getCode())) return null;
        if (!hasData) return "";
        try {
            return M.getDecodeData(Constant.Request_Key, bean.getData());
        } catch (Exception e) {
            // A decryption failure also returns null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSuccess(Object t) {
        String data = reply(this, t);
        // An empty string means an action succeeded: the screen closes if the last action click
        // was delete, otherwise the order reloads. A non-empty string is an order, which is kept
        // in json for the evaluation screen and then shown.
        if ("".equals(data) && deleting) finish();
        else if ("".equals(data)) load();
        else if (data != null) show(new Gson().fromJson(json = data, ShopOrderInfoBean.ShopOrderInfo.class));
    }

    private void show(ShopOrderInfoBean.ShopOrderInfo order) {
        // status must be a numeric string from 0 to 5 because it indexes DESC; 5 gets the delete
        // icon and every other status the history icon.
        int status = Integer.parseInt(order.status);
        tv_status_text.setText(order.status_text);
        tv_status_desc.setText(DESC[status]);
        iv_state.setImageResource(status == 5 ? android.R.drawable.ic_delete : android.R.drawable.ic_menu_recent_history);
        // Keeps the last non-empty time in this order, so an order with only create and pay times
        // shows pay_time.
        for (String time : new String[]{order.create_time, order.pay_time, order.shipping_time, order.confirm_time, order.cancel_time})
            if (!EmptyUtil.isEmpty(time)) tv_new_status_time.setText(time);
        tv_order_sn.setText(order.order_sn);
        tv_name.setText(order.consignee);
        tv_phone.setText(order.mobile);
        tv_adress.setText(order.address);
        lv_goodsinfo.setAdapter(new MyShopOrderListAdapter.Goods(order.shop_order_goods, this));
        tv_totalmoney.setText("￥" + order.goods_price);
        tv_freight.setText("￥" + order.freight);
        tv_coupon_price.setText("-￥" + order.coupon_money);
        tv_credit_price.setText("-￥" + order.points_money);
        tv_order_amount.setText("￥" + order.order_amount);
        // The three arrays are index-aligned: values[i] fills texts[i] and decides whether rows[i]
        // is shown.
        String[] values = {order.pay_name, order.pay_status, order.create_time, order.pay_time, order.shipping_time, order.confirm_time, order.cancel_time, order.user_note};
        TextView[] texts = {tv_pay_name, tv_pay_status, tv_create_time, tv_pay_time, tv_shipping_time, tv_confirm_time, tv_cancel_time, tv_user_note};
        View[] rows = {paynamely, paystatusly, createtimely, paytimely, shippingtimely, confirmtimely, canceltimely, usernotely};
        for (int i = 0; i < rows.length; i++) { //有值才显示
            rows[i].setVisibility(EmptyUtil.isEmpty(values[i]) ? View.GONE : View.VISIBLE);
            texts[i].setText(values[i]);
        }
        // MyShopOrderListAdapter.showActions, given the window's decor view, sets which action
        // buttons this status shows.
        MyShopOrderListAdapter.showActions(getWindow().getDecorView(), order.status);
    }

    @Override
    public void onFailed(String message) { }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
