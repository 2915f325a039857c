/*
 * Sets up a paged order-list screen by supplying CommonBasePagerFragment with six child fragments,
 * their tab titles, a header text and a layout. The fragment list and the title array pair up by
 * index, so the n-th title labels the n-th fragment. ShopMainFragment3_ViewBinding wires the
 * title-left click to onViewClicked, which closes the host activity.
 */
package com.velbevel.snzzxn.Shop.shopfragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopFaOrderListFragment;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment1;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment2;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment3;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment4;
import com.velbevel.snzzxn.Shop.shopfragment.orderlist.MyShopOrderListFragment5;
import com.velbevel.snzzxn.base.BasePageFragmentAdapter;
import com.velbevel.snzzxn.base.CommonBasePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopMainFragment3 extends CommonBasePagerFragment {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Reached through the debouncing listener set up in ShopMainFragment3_ViewBinding. It finishes
     * the host activity.
     */
    @OnClick(R.id.titleLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void initFragmentList() {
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
        // Hands list to the adapter, so initFragmentList must have filled it before this is
        // called. The adapter uses the child fragment manager because its pages are nested inside
        // this fragment.
        return new BasePageFragmentAdapter(getChildFragmentManager(), getActivity(), list) {
        };
    }

    @Override
    protected String[] getmTitles() {
        // Six titles, one per fragment added in initFragmentList, in the same order.
        return new String[]{"全部", "待支付", "待发货", "待收货", "待评价", "已完成"};
    }

    @Override
    protected String getContent() {
        return "商城订单";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myorderlist;
    }


    //最后展示的fragment结果集
    private List<Fragment> list;

}
