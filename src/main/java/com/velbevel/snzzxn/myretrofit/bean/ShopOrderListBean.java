/*
 * A response type on BaseBean. ShopOrderList is one order summary holding its goods lines.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.io.Serializable;
import java.util.List;

public class ShopOrderListBean extends BaseBean {
    public static class ShopOrderList {
        public String order_id, order_sn, status, status_text, order_amount;
        public List<ShopOrderGoodsBean> shop_order_goods;
    }

    /**
     * A Serializable goods line. The order detail goods type inherits both this interface and
     * these fields.
     */
    public static class ShopOrderGoodsBean implements Serializable {
        public String rec_id, goods_id, goods_name, image, goods_price, goods_num;
    }
}
