package com.velbevel.snzzxn.activity.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 资讯列表
 */
public class NewsListActivity extends BaseActivty {

    RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newslist;
    }

    @Override
    protected String getContent() {
        return "资讯";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
