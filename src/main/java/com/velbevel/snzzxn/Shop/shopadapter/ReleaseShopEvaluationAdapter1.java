/*
 * Fills the shared evaluation list with goods from the order-info bean by giving the base adapter
 * each item's image and name. Rating and text state are kept in the base class.
 */
package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.ShopOrderInfoBean.ShopOrderGoodsBean;

import java.util.List;

public class ReleaseShopEvaluationAdapter1 extends ShopEvaluationBaseAdapter<ShopOrderGoodsBean> {
    public ReleaseShopEvaluationAdapter1(List<ShopOrderGoodsBean> list, Context context) { super(list, context); }

    @Override
    protected String image(ShopOrderGoodsBean item) { return item.image; }

    @Override
    protected String name(ShopOrderGoodsBean item) { return item.goods_name; }
}
