package com.velbevel.snzzxn.Shop.shopactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.widght.NoScrollListView;

/**
 * 订单详情。视图由MyShopOrderListDetailsActivity_ViewBinding绑定
 */
public class MyShopOrderListDetailsActivity extends BaseActivty {

    ImageView iv_state;
    TextView tv_status_text, tv_status_desc, tv_new_status_time, tv_order_sn, tv_name, tv_phone, tv_adress;
    NoScrollListView lv_goodsinfo;
    TextView tv_totalmoney, tv_freight, tv_coupon_price, tv_credit_price, tv_order_amount;
    TextView tv_pay_name, tv_pay_status, tv_create_time, tv_pay_time, tv_shipping_time, tv_confirm_time, tv_cancel_time, tv_user_note;
    LinearLayout paynamely, paystatusly, createtimely, paytimely, shippingtimely, confirmtimely, canceltimely, usernotely;
    TextView click_cancel, click_applywithdraw, click_delete, click_pay, click_confirmgoods, click_evaluate;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myshoporderlistdetails;
    }

    @Override
    protected String getContent() {
        return "订单详情";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_cancel:
            case R.id.click_applywithdraw:
            case R.id.click_delete:
            case R.id.click_pay:
            case R.id.click_confirmgoods:
            case R.id.click_evaluate:
                break;
        }
    }
}
