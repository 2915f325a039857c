/*
 * Base for list activities in which a subclass layout must contain recyclerView. It attaches the
 * adapter with this activity as child-click and load-more listener, then calls initView; load-more
 * marks the state and calls initData.
 */
package com.velbevel.snzzxn.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;

import butterknife.ButterKnife;

/**
 * 带筛选的列表Activity基类；首次加载由子类在onResume中发起
 */
public abstract class SwitchRecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected Context mContext;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter mAdapter;
    protected int currentPage = 1;
    protected int refreshState = Constant.RefreshState.STATE_REFRESH;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        // The list is found by id rather than by ButterKnife, so subclasses need no binding for
        // it.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = getBaseAdapter();
        // The attach helper is shared with BaseRecyclerActivity, so listener and adapter setup
        // happen in the same order in both.
        BaseRecyclerActivity.attach(recyclerView, mAdapter, this);
        // initView runs after the adapter is attached, so it can change the list and the adapter.
        initView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Set before initData so the request appends a page rather than replacing the list.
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
