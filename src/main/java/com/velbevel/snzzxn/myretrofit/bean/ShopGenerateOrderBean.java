/*
 * A response type on BaseBean. Order returns the id, number and amount of a created order.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ShopGenerateOrderBean extends BaseBean {
    public static class Order {
        public String order_id, order_sn, order_amount;
    }
}
