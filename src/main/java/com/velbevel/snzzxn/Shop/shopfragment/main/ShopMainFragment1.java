package com.velbevel.snzzxn.Shop.shopfragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.GoodsDetailsActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城首页：商品列表（两列，分页），点击进入商品详情
 */
public class ShopMainFragment1 extends Fragment implements BaseView, BaseQuickAdapter.OnItemChildClickListener {

    RecyclerView recyclerView;
    private MyPresenter myPresenter = new MyPresenter(this);
    private int currentPage = 1;
    private BaseQuickAdapter<ShopGoodsListBean.Goods, BaseViewHolder> mAdapter = new BaseQuickAdapter<ShopGoodsListBean.Goods, BaseViewHolder>(R.layout.item_course_grid) {
        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsListBean.Goods item) {
            Main2Adapter.bindSimple(helper.itemView, item.image, item.title, "已售" + item.sales);
            helper.setText(R.id.tv_price, "￥" + item.price).addOnClickListener(R.id.click_item);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_fragment_main1, container, false);
        ((TextView) view.findViewById(R.id.titleContent)).setText("商城");
        view.findViewById(R.id.titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        initData();
        return view;
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("limit", 10);
        myPresenter.shopgoodsList(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object t) {
        if (t instanceof ShopGoodsListBean) {
            ShopGoodsListBean bean = (ShopGoodsListBean) t;
            if (bean.getCode().equals("200")) {
                try {
                    List<ShopGoodsListBean.Goods> goods = new Gson().fromJson(M.getDecodeData(Constant.Request_Key, bean.getData()),
                            new TypeToken<List<ShopGoodsListBean.Goods>>() {}.getType());
                    if (currentPage == 1) mAdapter.setNewData(goods);
                    else mAdapter.addData(goods);
                    currentPage++;
                    if (goods.size() < 10) mAdapter.loadMoreEnd();
                    else mAdapter.loadMoreComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
