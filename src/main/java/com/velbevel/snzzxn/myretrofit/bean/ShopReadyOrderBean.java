/*
 * ReadyOrder bundles an address, the cart goods and the price totals, reusing the existing address
 * and cart item types.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class ShopReadyOrderBean extends BaseBean {
    public static class ReadyOrder {
        public ShopGetAddressListBean.ShopGetAddressList address;
        public List<ShopCartListBean.ShopCartList> goods;
        public String goods_price, freight, order_amount;
    }
}
