/*
 * Shows the shop's goods in a two-column grid, loaded page by page. onCreateView sets the title,
 * back button and list, then requests the first page through the same method the adapter calls for
 * more. onSuccess replaces or appends by currentPage and stops paging when a page comes back
 * short. Tapping an item opens its details by goods id.
 */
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
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.ShopReply;
import com.velbevel.snzzxn.Shop.shopactivity.GoodsDetailsActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsListBean.Goods;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;

import java.util.List;

/**
 * 商城首页：商品列表（两列，分页），点击进入商品详情
 */
public class ShopMainFragment1 extends Fragment implements BaseView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView recyclerView;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * The page to request next. It advances only in onSuccess, so a failed request asks for the
     * same page again.
     */
    private int currentPage = 1;
    private BaseQuickAdapter<Goods, BaseViewHolder> mAdapter = new BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_course_grid) {
        @Override
        protected void convert(BaseViewHolder helper, Goods item) {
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
                // Back finishes the hosting activity, which closes the whole shop screen rather
                // than just this page.
                getActivity().finish();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The first page loads through the load-more path while currentPage is 1.
        onLoadMoreRequested();
        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // The limit of 10 must match the short-page check in onSuccess.
        myPresenter.shopgoodsList(ShopReply.map("page", currentPage, "limit", 10));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(getActivity(), GoodsDetailsActivity.class).putExtra("id", mAdapter.getItem(position).id));
    }

    @Override
    public void onSuccess(Object t) {
        String json = ShopReply.json(getActivity(), t);
        if (json == null) return;
        List<Goods> goods = ShopReply.parse(json, new TypeToken<List<Goods>>() {}.getType());
        // The post-increment compares before adding one: the reply for page 1 replaces the data
        // and leaves currentPage at 2, and later replies append.
        if (currentPage++ == 1) mAdapter.setNewData(goods);
        else mAdapter.addData(goods);
        // Fewer than 10 items ends paging, for example a page of 7. A full page of exactly 10
        // keeps paging, and the next request decides.
        if (goods.size() < 10) mAdapter.loadMoreEnd();
        else mAdapter.loadMoreComplete();
    }

    /**
     * The load is marked finished and currentPage stays the same, so the next scroll retries that
     * page.
     */
    @Override
    public void onFailed(String msg) { mAdapter.loadMoreComplete(); }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
