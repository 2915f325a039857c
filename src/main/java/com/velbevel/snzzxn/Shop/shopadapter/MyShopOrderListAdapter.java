package com.velbevel.snzzxn.Shop.shopadapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean;

public class MyShopOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderList, BaseViewHolder> {
    // 各操作按钮及其可用的订单状态
    private static final int[] ACTIONS = {R.id.click_cancel, R.id.click_pay, R.id.click_applywithdraw, R.id.click_confirmgoods, R.id.click_evaluate, R.id.click_delete};
    private static final String[] STATES = {"0", "0", "1", "2", "3", "45"};

    public MyShopOrderListAdapter() {
        super(R.layout.item_order);
    }

    public static void showActions(View root, String status) {
        for (int i = 0; i < ACTIONS.length; i++)
            root.findViewById(ACTIONS[i]).setVisibility(status != null && status.length() == 1 && STATES[i].contains(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderList item) {
        LinearLayout goods = helper.getView(R.id.ll_goods);
        goods.removeAllViews();
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(item.shop_order_goods, mContext);
        int num = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            goods.addView(adapter.getView(i, null, goods));
            num += (int) Double.parseDouble(item.shop_order_goods.get(i).goods_num);
        }
        helper.setText(R.id.tv_order_sn, "订单号：" + item.order_sn).setText(R.id.tv_status, item.status_text)
                .setText(R.id.tv_amount, "共" + num + "件商品  实付：￥" + item.order_amount).addOnClickListener(R.id.click_item);
        showActions(helper.itemView, item.status);
        for (int id : ACTIONS) helper.addOnClickListener(id);
    }
}
