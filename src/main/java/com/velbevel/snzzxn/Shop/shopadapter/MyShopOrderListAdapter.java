package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean;

import java.util.List;

public class MyShopOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderList, BaseViewHolder> {
    // 各操作按钮及其可用的订单状态
    private static final int[] ACTIONS = {R.id.click_cancel, R.id.click_pay, R.id.click_applywithdraw, R.id.click_confirmgoods, R.id.click_evaluate, R.id.click_delete};
    private static final String[] STATES = {"0", "0", "1", "2", "3", "45"};

    public MyShopOrderListAdapter() {
        super(R.layout.item_order);
    }

    public static void showActions(View root, String status) {
        for (int i = 0; i < ACTIONS.length; i++)
            root.findViewById(ACTIONS[i]).setVisibility(status.length() == 1 && STATES[i].contains(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderList item) {
        LinearLayout ll = helper.getView(R.id.ll_goods);
        ll.removeAllViews();
        Goods goods = new Goods(item.shop_order_goods, mContext);
        int num = 0;
        for (int i = 0; i < goods.getCount(); i++) {
            ll.addView(goods.getView(i, null, ll));
            num += Double.parseDouble(item.shop_order_goods.get(i).goods_num);
        }
        helper.setText(R.id.tv_order_sn, "订单号：" + item.order_sn).setText(R.id.tv_status, item.status_text)
                .setText(R.id.tv_amount, "共" + num + "件商品  实付：￥" + item.order_amount).addOnClickListener(R.id.click_item);
        showActions(helper.itemView, item.status);
        for (int id : ACTIONS) helper.addOnClickListener(id);
    }

    // 订单中的商品（图片、名称、单价×数量），订单详情也用
    public static class Goods extends BaseAdapter {
        private final List<? extends ShopOrderListBean.ShopOrderGoodsBean> list;
        private final Context context;

        public Goods(List<? extends ShopOrderListBean.ShopOrderGoodsBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() { return list == null ? 0 : list.size(); }

        @Override
        public Object getItem(int position) { return list.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_simple, parent, false);
            ShopOrderListBean.ShopOrderGoodsBean g = list.get(position);
            Glide.with(context).load(g.image).into((ImageView) v.findViewById(R.id.iv_image));
            ((TextView) v.findViewById(R.id.tv_title)).setText(g.goods_name);
            ((TextView) v.findViewById(R.id.tv_subtitle)).setText("￥" + g.goods_price + "  ×" + g.goods_num);
            return v;
        }
    }
}
