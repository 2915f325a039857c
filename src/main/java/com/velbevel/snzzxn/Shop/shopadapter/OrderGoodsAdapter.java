package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean.ShopOrderGoodsBean;

import java.util.List;

// 订单中的商品（图片、名称、单价×数量），订单列表与订单详情共用
public class OrderGoodsAdapter extends BaseAdapter {
    private final List<? extends ShopOrderGoodsBean> list;
    private final Context context;

    public OrderGoodsAdapter(List<? extends ShopOrderGoodsBean> list, Context context) {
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
        ShopOrderGoodsBean g = list.get(position);
        Glide.with(context).load(g.image).into((ImageView) v.findViewById(R.id.iv_image));
        ((TextView) v.findViewById(R.id.tv_title)).setText(g.goods_name);
        ((TextView) v.findViewById(R.id.tv_subtitle)).setText("￥" + g.goods_price + "  ×" + g.goods_num);
        return v;
    }
}
