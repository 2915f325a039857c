/*
 * Shows the order list inherited from MyShopOrderListFragment1, changing only the status string it
 * returns.
 */
package com.velbevel.snzzxn.Shop.shopfragment.orderlist;

/**
 * 待支付订单
 */
public class MyShopOrderListFragment2 extends MyShopOrderListFragment1 {

    @Override
    protected String getStatus() {
        return "0";
    }
}
