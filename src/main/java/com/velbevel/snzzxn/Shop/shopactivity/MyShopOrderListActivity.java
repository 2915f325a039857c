/*
 * Shows the shop's orders in six paged tabs, one fragment per order state, with a title for each.
 * The base class builds the pager from initFragmentList, getPagerAdapter and getmTitles. Index i
 * in the fragment list pairs with title i, so the two lists must keep the same order and length.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopFaOrderListFragment;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment1;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment2;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment3;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment4;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment5;
import com.velbevel.snzzxn.base.BasePageFragmentAdapter;
import com.velbevel.snzzxn.base.CommonBasePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyShopOrderListActivity extends CommonBasePagerActivity {

    private List<Fragment> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on viewPager being ready once super.onCreate returns. The "page" extra chooses
        // the first tab shown and defaults to 0 ("全部", all orders).
        viewPager.setCurrentItem(getIntent().getIntExtra("page",0));
    }

    @Override
    protected void initFragmentList() {
        // Order matters: page=2 opens MyShopFaOrderListFragment under "待发货" (awaiting shipment).
        list = new ArrayList<>();
        list.add(new MyShopOrderListFragment1());
        list.add(new MyShopOrderListFragment2());
        list.add(new MyShopFaOrderListFragment());
        list.add(new MyShopOrderListFragment3());
        list.add(new MyShopOrderListFragment4());
        list.add(new MyShopOrderListFragment5());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // The empty anonymous subclass just instantiates BasePageFragmentAdapter around the list
        // built in initFragmentList.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
        };
    }

    @Override
    protected String[] getmTitles() {
        // The trailing comma adds no entry; there are six titles, matching the six fragments.
        return new String[]{"全部","待支付","待发货","待收货","已评价","已完成",};
    }

    @Override
    protected String getContent() {
        return "商城订单";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myorderlist;
    }
}
