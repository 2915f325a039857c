/*
 * A response type on BaseBean whose ShopCartList describes one cart line.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ShopCartListBean extends BaseBean {
    public static class ShopCartList {
        public String cart_id, goods_id, goods_name, image, shop_price, goods_num;
        /**
         * isCheck is local selection state, read and written through the accessor pair. Price and
         * count stay strings exactly as received.
         */
        public boolean isCheck;

        public boolean isCheck() { return isCheck; }
        public void setCheck(boolean check) { isCheck = check; }
        public String getCart_id() { return cart_id; }
        public String getShop_price() { return shop_price; }
        public String getGoods_num() { return goods_num; }
    }
}
