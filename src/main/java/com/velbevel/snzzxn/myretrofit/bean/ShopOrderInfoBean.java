/*
 * A response type on BaseBean. ShopOrderInfo holds one order's status, amounts, timestamps and
 * goods lines.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class ShopOrderInfoBean extends BaseBean {
    public static class ShopOrderInfo {
        public String order_sn, status, status_text, consignee, mobile, address, goods_price, freight, coupon_money, points_money, order_amount;
        public String pay_name, pay_status, create_time, pay_time, shipping_time, confirm_time, cancel_time, user_note;
        public List<ShopOrderGoodsBean> shop_order_goods;
    }

    /**
     * This subclass adds nothing, so detail goods have the same fields as order list items and are
     * Serializable too.
     */
    public static class ShopOrderGoodsBean extends ShopOrderListBean.ShopOrderGoodsBean {
    }
}
