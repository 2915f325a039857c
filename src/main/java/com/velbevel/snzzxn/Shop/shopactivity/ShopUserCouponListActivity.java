/*
 * Lists the user's coupons. initView sets up the list and sends a single request with an empty
 * parameter map, with no paging. onSuccess parses the reply data into coupons, replaces the list
 * contents and shows a tip when none come back.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.ShopReply;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.ShopCouponListBean.Coupon;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券
 */
public class ShopUserCouponListActivity extends BaseActivty implements BaseView {

    RecyclerView recyclerView;
    /**
     * Each row reuses the simple item layout with its image hidden. The title shows name and
     * amount, and the subtitle shows the usage threshold and expiry.
     */
    private BaseQuickAdapter<Coupon, BaseViewHolder> mAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_simple) {
        @Override
        protected void convert(BaseViewHolder helper, Coupon item) {
            // condition is parsed as a number: above zero gives a threshold line, for example
            // "100" gives "满100元可用", while zero or below gives "无门槛". The expiry follows on a
            // second line.
            helper.setText(R.id.tv_title, item.title + "  ￥" + item.money).setVisible(R.id.iv_image, false)
                    .setText(R.id.tv_subtitle, (Double.valueOf(item.condition) > 0 ? "满" + item.condition + "元可用" : "无门槛") + "\n有效期至 " + item.end_time);
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopusercouponlist;
    }

    @Override
    protected String getContent() {
        return "我的优惠券";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The presenter is created here and not kept, because only this one request is made.
        new MyPresenter(this).shopmyShopCouponList(new HashMap<>());
    }

    @Override
    public void onSuccess(Object t) {
        String json = ShopReply.json(this, t);
        if (json == null) return;
        // The reply data is parsed as one list of coupons.
        List<Coupon> list = ShopReply.parse(json, new TypeToken<List<Coupon>>() {}.getType());
        mAdapter.setNewData(list);
        // setNewData runs first, so an empty reply still clears any old rows before the tip
        // appears.
        if (list.isEmpty()) ToolUtil.showTip("暂无优惠券");
    }

    @Override
    public void onFailed(String msg) { ToolUtil.showTip("网络链接超时"); }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
