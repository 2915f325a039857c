/*
 * Shows an order confirmation screen for either the chosen cart items or a single buy-now product,
 * then creates the order and pays it from the balance. Each onResume requests the ready-order
 * preview until an order id exists. onSuccess tells the three kinds of reply apart by bean type.
 * The first submit click creates the order, stores orderId and opens the password dialog, and
 * later submit clicks go straight to payment. A successful balance reply opens the order list and
 * closes this screen.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.ShopReply;
import com.velbevel.snzzxn.activity.personalcenter.SetPayPwdActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.ShopBalaceBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCartListBean.ShopCartList;
import com.velbevel.snzzxn.myretrofit.bean.ShopGenerateOrderBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGetAddressListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopReadyOrderBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.Map;

/**
 * 确认订单，extra "cart_ids" 为所选购物车id，或 "goods_id" + "num" 立即购买；提交后用余额支付
 */
public class ShopConfirmInfoActivity extends BaseActivty implements BaseView, View.OnClickListener {

    /**
     * cart_ids decides which request form params() builds. orderId stays null until the
     * generate-order reply arrives; once set, it turns the submit click into a pay click and stops
     * onResume from re-pricing.
     */
    private String cart_ids, orderId;
    private EditText et_note;
    private MyPresenter myPresenter = new MyPresenter(this);
    private ShopGetAddressListBean.ShopGetAddressList address;
    /**
     * Each row shows image, name and one subtitle of price and count, for example "￥12.5 × 2".
     */
    private BaseQuickAdapter<ShopCartList, BaseViewHolder> mAdapter = new BaseQuickAdapter<ShopCartList, BaseViewHolder>(R.layout.item_simple) {
        @Override
        protected void convert(BaseViewHolder helper, ShopCartList item) {
            Main2Adapter.bindSimple(helper.itemView, item.image, item.goods_name, "￥" + item.shop_price + " × " + item.goods_num);
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopconfirminfo;
    }

    @Override
    protected String getContent() {
        return "确认订单";
    }

    @Override
    protected void initView() {
        cart_ids = getIntent().getStringExtra("cart_ids");
        et_note = findViewById(R.id.et_note);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.click_address).setOnClickListener(this);
        findViewById(R.id.click_submit).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从地址页返回时重新取默认地址；已下单则不再重算
        if (orderId == null) myPresenter.shopreadyOrder(params());
    }

    /**
     * Builds the goods part of both the preview and the generate-order request, so both describe
     * the same goods. With cart_ids present only that key is sent; otherwise goods_id and num come
     * from the intent extras.
     */
    private Map<String, Object> params() {
        return cart_ids != null ? ShopReply.map("cart_ids", cart_ids) : ShopReply.map("goods_id", getIntent().getStringExtra("goods_id"), "num", getIntent().getStringExtra("num"));
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.click_address) {
            // The current address id is passed so the address list can mark it; with no address an
            // empty string is sent.
            startActivity(new Intent(this, MyAdressListActivity.class).putExtra("id", address == null ? "" : address.address_id));
        } else if (orderId != null) {
            pay();
        } else if (address == null) {
            ToolUtil.showTip("请添加收货地址");
        } else {
            // address_id and user_note are added on top of the same goods parameters that priced
            // the preview.
            Map<String, Object> map = params();
            map.put("address_id", address.address_id);
            map.put("user_note", et_note.getText().toString());
            myPresenter.shopgenerateOrder(map);
        }
    }

    private void pay() {
        // Payment needs the stored flag to be "1"; any other value, including the "" default,
        // sends the user to set a pay password and stops here.
        if (!"1".equals(SharedPreferencesUtil.getData("isSetPayPwd", ""))) {
            ToolUtil.showTip("请先设置支付密码");
            OpenUtil.openActivity(this, SetPayPwdActivity.class);
            return;
        }
        final EditText et = new EditText(this);
        et.setId(R.id.et_paypwd);
        // Number input with the password variation, so the typed digits are hidden.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(et).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed password is sent with the stored orderId; the reply comes back
                        // to onSuccess as a ShopBalaceBean.
                        myPresenter.shopbalace(ShopReply.map("order_id", orderId, "paypwd", et.getText().toString()));
                    }
                }).show();
    }

    @Override
    public void onSuccess(Object t) {
        String json = ShopReply.json(this, t);
        // A null result ends handling with no field or view changed.
        if (json == null) return;
        // Replies are told apart only by class; anything that is neither a balance nor a
        // generate-order bean is parsed as the ready-order preview.
        if (t instanceof ShopBalaceBean) {
            ToolUtil.showTip(((ShopBalaceBean) t).getMsg());
            // The order list opens with extra page 2, and finish() keeps back navigation from
            // returning to a paid order.
            startActivity(new Intent(this, MyShopOrderListActivity.class).putExtra("page", 2));
            finish();
        } else if (t instanceof ShopGenerateOrderBean) {
            // orderId is stored before pay() runs, so the dialog and any later submit click use
            // it.
            orderId = ShopReply.<ShopGenerateOrderBean.Order>parse(json, ShopGenerateOrderBean.Order.class).order_id;
            pay();
        } else {
            ShopReadyOrderBean.ReadyOrder ready = ShopReply.parse(json, ShopReadyOrderBean.ReadyOrder.class);
            address = ready.address;
            // With no address, the name line shows a prompt and phone and address are blank;
            // otherwise province, city, district, town and detail are joined with no separators.
            text(R.id.tv_name, address == null ? "请添加收货地址" : address.consignee);
            text(R.id.tv_phone, address == null ? "" : address.mobile);
            text(R.id.tv_address, address == null ? "" : address.provincename + address.cityname + address.districtname + address.twonname + address.address);
            text(R.id.tv_money, "商品合计：￥" + ready.goods_price + "    运费：￥" + ready.freight);
            text(R.id.tv_total, "实付：￥" + ready.order_amount);
            mAdapter.setNewData(ready.goods);
        }
    }

    @Override
    public void onFailed(String msg) { ToolUtil.showTip("网络链接超时"); }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
