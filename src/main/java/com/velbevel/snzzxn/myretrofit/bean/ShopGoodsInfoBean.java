/*
 * GoodsInfo holds one product's text and price fields as strings, plus a list of images.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class ShopGoodsInfoBean extends BaseBean {
    public static class GoodsInfo {
        public String id, title, price, stock, remark, freight, points, points_money, description, coupon_num;
        public List<String> images;
    }
}
