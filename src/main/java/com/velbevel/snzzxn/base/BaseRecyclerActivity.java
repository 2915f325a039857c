/*
 * The activity flow is: inflate, bind views, set the title, then attach the adapter with this
 * activity as the child-click and load-more listener. The first load is not started here.
 * Load-more sets the state to load-more and calls initData; currentPage is left for the subclass
 * to manage.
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

import butterknife.ButterKnife;

/**
 * 带标题的列表Activity基类；视图由BaseRecyclerActivity_ViewBinding绑定，首次加载由子类在onResume中发起
 */
public abstract class BaseRecyclerActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected Context mContext;
    /**
     * This is filled by BaseRecyclerActivity_ViewBinding during ButterKnife.bind, which is why it
     * is package-visible and not private.
     */
    RecyclerView recyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Pages start at 1. Nothing in this class changes the page number, so advancing it is up to
     * subclasses.
     */
    protected int currentPage = 1;
    /**
     * initData reads this to tell a fresh load from an appended page.
     */
    protected int refreshState = Constant.RefreshState.STATE_REFRESH;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayoutId());
        // Binding must come before the layout manager is set on recyclerView, which is null until
        // then.
        ButterKnife.bind(this);
        BaseActivty.initTitle(this, getContent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = getMineAdapter();
        // The adapter has to exist before attach, since attach registers listeners on it and sets
        // it on the list.
        attach(recyclerView, mAdapter, this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The state is set before initData so the request it starts knows to append, not replace.
        refreshState = Constant.RefreshState.STATE_LOADMORE;
        initData();
    }

    /** 列表基类共用：子项点击与上拉加载都交给宿主 */
    static <T extends BaseQuickAdapter.OnItemChildClickListener & BaseQuickAdapter.RequestLoadMoreListener> void attach(RecyclerView recyclerView, BaseQuickAdapter adapter, T host) {
        adapter.setOnItemChildClickListener(host);
        adapter.setOnLoadMoreListener(host, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    protected abstract int setLayoutId();

    protected abstract String getContent();

    @NonNull
    public abstract BaseQuickAdapter getMineAdapter();

    public abstract void initData();
}
