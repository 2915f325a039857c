/*
 * Base for list fragments. Each time the view is created, the list is built, the adapter is
 * attached through initAdapter, initView runs, and the paging state is reset before the first
 * initData. Load-more marks the state and calls initData for the next page.
 */
package com.velbevel.snzzxn.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;

import butterknife.ButterKnife;

/**
 * 可切换列表/网格适配器的列表Fragment基类，上拉加载下一页
 */
public abstract class SwitchRecyclerFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected View view;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int currentPage = 1;
    protected int refreshState = Constant.RefreshState.STATE_REFRESH;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Layout starts as a vertical list; initAdapter or initView can swap adapter or layout
        // afterwards.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initView();
        // The fragment instance can outlive its view, so page and state are reset here; otherwise
        // a recreated view would resume from an old page in load-more mode.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
        return view;
    }

    /**
     * Public so a subclass can call it again to swap adapters; each call asks getBaseAdapter for
     * the adapter and re-registers this fragment's listeners.
     */
    public void initAdapter() {
        mAdapter = getBaseAdapter();
        BaseRecyclerActivity.attach(recyclerView, mAdapter, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is switched before initData so the request knows to append.
        refreshState = Constant.RefreshState.STATE_LOADMORE;
        initData();
    }

    public void initView() {
    }

    protected abstract void initData();

    @NonNull
    public abstract BaseQuickAdapter getBaseAdapter();

    public abstract int setLayoutId();
}
