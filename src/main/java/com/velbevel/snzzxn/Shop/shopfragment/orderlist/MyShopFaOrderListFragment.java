/*
 * Order list tab limited to status "1"; all behaviour is inherited.
 */
package com.velbevel.snzzxn.Shop.shopfragment.orderlist;

/**
 * 待发货订单
 */
public class MyShopFaOrderListFragment extends MyShopOrderListFragment1 {

    @Override
    protected String getStatus() {
        return "1";
    }
}
