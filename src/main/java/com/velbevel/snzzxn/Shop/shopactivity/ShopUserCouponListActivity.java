package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.ShopCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopMyShopCouponListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券
 */
public class ShopUserCouponListActivity extends BaseActivty implements BaseView {

    RecyclerView recyclerView;
    private MyPresenter myPresenter = new MyPresenter(this);
    private BaseQuickAdapter<ShopCouponListBean.Coupon, BaseViewHolder> mAdapter = new BaseQuickAdapter<ShopCouponListBean.Coupon, BaseViewHolder>(R.layout.item_simple) {
        @Override
        protected void convert(BaseViewHolder helper, ShopCouponListBean.Coupon item) {
            boolean free = Double.valueOf(item.condition) <= 0;
            helper.setText(R.id.tv_title, item.title + "  ￥" + item.money)
                    .setText(R.id.tv_subtitle, (free ? "无门槛" : "满" + item.condition + "元可用") + "\n有效期至 " + item.end_time)
                    .setVisible(R.id.iv_image, false);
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
    }

    @Override
    protected void initData() {
        myPresenter.shopmyShopCouponList(new HashMap<>());
    }

    @Override
    public void onSuccess(Object t) {
        if (t instanceof ShopMyShopCouponListBean) {
            ShopMyShopCouponListBean bean = (ShopMyShopCouponListBean) t;
            if (bean.getCode().equals("200")) {
                try {
                    List<ShopCouponListBean.Coupon> list = new Gson().fromJson(M.getDecodeData(Constant.Request_Key, bean.getData()),
                            new TypeToken<List<ShopCouponListBean.Coupon>>() {}.getType());
                    mAdapter.setNewData(list);
                    if (list.isEmpty()) ToolUtil.showTip("暂无优惠券");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
