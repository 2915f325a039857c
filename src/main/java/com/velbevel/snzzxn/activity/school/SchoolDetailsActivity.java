package com.velbevel.snzzxn.activity.school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 机构详情，extra "id" 为机构id；列表为其课程
 */
public class SchoolDetailsActivity extends BaseActivty {

    ImageView iv_image;
    TextView tv_name, tv_introduce;
    RecyclerView recyclerView;
    String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_schooldetails;
    }

    @Override
    protected String getContent() {
        return "机构详情";
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        tv_introduce = findViewById(R.id.tv_introduce);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
