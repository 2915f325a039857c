/*
 * Fills the shared evaluation list with goods from the order-list bean by giving the base adapter
 * each item's image and name. Rating and text state are kept in the base class.
 */
package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean.ShopOrderGoodsBean;

import java.util.List;

public class ReleaseShopEvaluationAdapter extends ShopEvaluationBaseAdapter<ShopOrderGoodsBean> {
    public ReleaseShopEvaluationAdapter(List<ShopOrderGoodsBean> list, Context context) { super(list, context); }

    @Override
    protected String image(ShopOrderGoodsBean item) { return item.image; }

    @Override
    protected String name(ShopOrderGoodsBean item) { return item.goods_name; }
}
