package com.velbevel.snzzxn.myretrofit.bean;

import java.io.Serializable;

public class ShopOrderListBean extends BaseBean {
    public static class ShopOrderGoodsBean implements Serializable {
        public String rec_id, goods_id, goods_name, image, goods_price, goods_num;
    }
}
