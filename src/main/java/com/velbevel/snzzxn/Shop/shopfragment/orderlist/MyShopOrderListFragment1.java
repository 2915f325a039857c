/*
 * Loads shop orders page by page for one status and handles the buttons on each order. Subclasses
 * override getStatus, and the empty default sends no status filter. The list reloads from page 1
 * on resume, when the page becomes visible, and after an order action succeeds; load-more asks for
 * currentPage + 1. Replies and actions go through static helpers of MyShopOrderListDetailsActivity
 * using this fragment's presenter, so action replies also arrive in onSuccess.
 */
package com.velbevel.snzzxn.Shop.shopfragment.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListDetailsActivity;
import com.velbevel.snzzxn.Shop.shopactivity.ReleaseShopEvaluationActivity;
import com.velbevel.snzzxn.Shop.shopadapter.MyShopOrderListAdapter;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;

import java.util.*;

// 订单状态 getStatus(): "" 全部(1), "0" 待支付(2), "1" 待发货(Fa), "2" 待收货(3), "3" 待评价/已评价(4), "4" 已完成(5)

/**
 * 商城订单列表：全部订单；其余各页继承本类，只给出各自的状态
 */
public class MyShopOrderListFragment1 extends Fragment implements BaseView, BaseQuickAdapter.OnItemChildClickListener {

    protected RecyclerView recyclerView;
    protected TextView tv_empty;
    private MyPresenter myPresenter = new MyPresenter(this);
    private MyShopOrderListAdapter mAdapter = new MyShopOrderListAdapter();
    /**
     * Set when a request is sent, not when its reply arrives. onSuccess reads it to choose between
     * replacing and appending, so it reflects the most recent load call.
     */
    private int currentPage = 1;

    protected String getStatus() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_empty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(currentPage + 1);
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    // 回到或切到本页时重新加载
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so changes made on other screens show up.
        load(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers becoming visible in a pager while already resumed, where onResume does not run
        // again. If the fragment is not yet resumed, onResume loads instead.
        if (isVisibleToUser && isResumed()) load(1);
    }

    private void load(int page) {
        currentPage = page;
        Map<String, Object> map = new HashMap<>();
        // Status is sent only when non-empty; the empty default asks for all orders.
        if (!getStatus().isEmpty()) map.put("status", getStatus());
        map.put("page", page);
        // The limit of 10 must match the short-page check in onSuccess.
        map.put("limit", "10");
        myPresenter.shoporderList(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopOrderListBean.ShopOrderList order = mAdapter.getItem(position);
        if (view.getId() == R.id.click_evaluate) {
            // The evaluation screen gets the order id and the order's goods copied into an
            // ArrayList.
            startActivity(new Intent(getActivity(), ReleaseShopEvaluationActivity.class).putExtra("id", order.order_id)
                    .putExtra("ShopOrderGoodsBean", new ArrayList<>(order.shop_order_goods)));
        } else if (view.getId() == R.id.click_item || view.getId() == R.id.click_pay) { //在详情中支付
            startActivity(new Intent(getActivity(), MyShopOrderListDetailsActivity.class).putExtra("id", order.order_id));
        } else {
            // Other buttons are passed to act with this fragment's presenter, and their replies
            // come back through onSuccess.
            MyShopOrderListDetailsActivity.act(getActivity(), myPresenter, view.getId(), order.order_id);
        }
    }

    @Override
    public void onSuccess(Object t) {
        String data = MyShopOrderListDetailsActivity.reply(getActivity(), t);
        // reply's result is treated three ways here: "" means an order action succeeded and page 1
        // is reloaded, null is ignored, and anything else is parsed as a JSON list of orders.
        if ("".equals(data)) { //订单操作成功
            load(1);
        } else if (data != null) {
            List<ShopOrderListBean.ShopOrderList> list = new Gson().fromJson(data, new TypeToken<List<ShopOrderListBean.ShopOrderList>>() {
            }.getType());
            if (currentPage == 1) mAdapter.setNewData(list);
            else mAdapter.addData(list);
            // The empty view depends on all loaded rows, not just this page.
            tv_empty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            // A page with fewer than 10 orders ends paging; a full page allows another load-more.
            if (list.size() < 10) mAdapter.loadMoreEnd();
            else mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailed(String message) { }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
