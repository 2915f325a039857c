package com.velbevel.snzzxn.activity.find;

import android.webkit.WebView;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 资讯详情，extra "id" 为资讯id
 */
public class NewsDetailsActivity extends BaseActivty {

    TextView tv_title, tv_time;
    WebView web_content;
    String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newsdetails;
    }

    @Override
    protected String getContent() {
        return "资讯详情";
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        web_content = findViewById(R.id.web_content);
    }
}
