package com.velbevel.snzzxn.activity.school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 机构列表
 */
public class SchoolListActivity extends BaseActivty {

    RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_schoollist;
    }

    @Override
    protected String getContent() {
        return "机构";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
