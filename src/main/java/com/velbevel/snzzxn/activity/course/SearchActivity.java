package com.velbevel.snzzxn.activity.course;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 课程搜索
 */
public class SearchActivity extends BaseActivty {

    EditText et_keyword;
    TextView click_search, tv_empty;
    RecyclerView recyclerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected String getContent() {
        return "搜索";
    }

    @Override
    protected void initView() {
        et_keyword = findViewById(R.id.et_keyword);
        click_search = findViewById(R.id.click_search);
        tv_empty = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
