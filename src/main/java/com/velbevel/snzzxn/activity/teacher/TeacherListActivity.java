package com.velbevel.snzzxn.activity.teacher;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 名师列表
 */
public class TeacherListActivity extends BaseActivty {

    RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacherlist;
    }

    @Override
    protected String getContent() {
        return "名师";
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
