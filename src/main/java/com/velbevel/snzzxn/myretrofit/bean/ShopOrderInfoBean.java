package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class ShopOrderInfoBean extends BaseBean {
    public static class ShopOrderInfo {
        public List<ShopOrderGoodsBean> shop_order_goods;
    }

    public static class ShopOrderGoodsBean {
        public String rec_id, goods_name, image, goods_price, goods_num;
    }
}
