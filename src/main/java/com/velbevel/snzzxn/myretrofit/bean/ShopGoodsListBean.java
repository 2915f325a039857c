/*
 * A response type on BaseBean. Goods lists one product's summary fields.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ShopGoodsListBean extends BaseBean {
    public static class Goods {
        public String id, title, image, price, sales;
    }
}
