package com.velbevel.snzzxn.Shop.shopfragment.orderlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevel.snzzxn.R;

// 订单状态 getStatus(): "" 全部(1), "0" 待支付(2), "1" 待发货(Fa), "2" 待收货(3), "3" 待评价/已评价(4), "4" 已完成(5)

/**
 * 商城订单列表：全部订单；其余各页继承本类，只给出各自的状态
 */
public class MyShopOrderListFragment1 extends Fragment {

    protected RecyclerView recyclerView;
    protected TextView tv_empty;

    protected String getStatus() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_empty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
