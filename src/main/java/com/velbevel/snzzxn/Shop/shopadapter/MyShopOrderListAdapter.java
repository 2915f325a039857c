/*
 * Renders order rows: each row gets a goods list built with the nested Goods adapter, the order
 * number with status text, the paid amount, and only the action buttons allowed for that status.
 * showActions and Goods are static and public, so other screens can apply the same status rules
 * and goods rows to their own views.
 */
package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean;

import java.util.List;

public class MyShopOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderList, BaseViewHolder> {
    // 各操作按钮及其可用的订单状态
    private static final int[] ACTIONS = {R.id.click_cancel, R.id.click_pay, R.id.click_applywithdraw, R.id.click_confirmgoods, R.id.click_evaluate, R.id.click_delete};
    /**
     * STATES[i] holds the status characters for which ACTIONS[i] is visible. Matching uses
     * contains, so "45" shows delete for status "4" or "5", and an empty status would match every
     * entry.
     */
    private static final String[] STATES = {"0", "0", "1", "2", "3", "45"};

    public MyShopOrderListAdapter() {
        super(R.layout.item_order);
    }

    /**
     * root must contain all six button ids, because findViewById results are used without a null
     * check.
     */
    public static void showActions(View root, String status) {
        for (int i = 0; i < ACTIONS.length; i++)
            root.findViewById(ACTIONS[i]).setVisibility(STATES[i].contains(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderList item) {
        LinearLayout goodsLayout = helper.getView(R.id.ll_goods);
        // Rows are recycled, so the previous order's goods views are removed before the new ones
        // are added.
        goodsLayout.removeAllViews();
        Goods goods = new Goods(item.shop_order_goods, mContext);
        // Goods views are built with a null convertView and added straight into a LinearLayout, so
        // nothing is recycled inside a row.
        for (int i = 0; i < goods.getCount(); i++) goodsLayout.addView(goods.getView(i, null, goodsLayout));
        helper.setText(R.id.tv_order_sn, "订单号：" + item.order_sn + "  " + item.status_text).setText(R.id.tv_amount, "实付：￥" + item.order_amount).addOnClickListener(R.id.click_item);
        showActions(helper.itemView, item.status);
        // Click listeners are registered on every action button, including hidden ones; only
        // visibility decides what the user can press.
        for (int id : ACTIONS) helper.addOnClickListener(id);
    }

    // 订单中的商品，详情也用
    public static class Goods extends ArrayAdapter<ShopOrderListBean.ShopOrderGoodsBean> {
        public Goods(List<? extends ShopOrderListBean.ShopOrderGoodsBean> list, Context context) {
            // The raw cast lets a list of any subtype be passed to ArrayAdapter. Resource 0 is
            // never inflated because getView inflates its own layout.
            super(context, 0, (List) list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_simple, parent, false);
            ShopOrderListBean.ShopOrderGoodsBean goods = getItem(position);
            Glide.with(getContext()).load(goods.image).into((ImageView) v.findViewById(R.id.iv_image));
            ((TextView) v.findViewById(R.id.tv_title)).setText(goods.goods_name);
            ((TextView) v.findViewById(R.id.tv_subtitle)).setText("￥" + goods.goods_price + "  ×" + goods.goods_num);
            return v;
        }
    }
}
