package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 确认订单，extra "cart_ids" 为所选购物车id
 */
public class ShopConfirmInfoActivity extends BaseActivty {

    View click_address;
    TextView tv_name, tv_phone, tv_address, tv_total, click_submit;
    RecyclerView recyclerView;
    String cart_ids;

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
        click_address = findViewById(R.id.click_address);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_total = findViewById(R.id.tv_total);
        click_submit = findViewById(R.id.click_submit);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
