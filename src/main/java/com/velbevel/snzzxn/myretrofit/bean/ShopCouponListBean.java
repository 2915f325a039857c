/*
 * A response type on BaseBean. Coupon gives the amount, condition and end time as strings.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ShopCouponListBean extends BaseBean {
    public static class Coupon {
        public String id, title, money, condition, end_time;
    }
}
