package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 我的优惠券
 */
public class ShopUserCouponListActivity extends BaseActivty {

    RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopusercouponlist;
    }

    @Override
    protected String getContent() {
        return "我的优惠券";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
