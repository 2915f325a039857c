package com.velbevel.snzzxn.activity.course;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 课程详情，extra "id" 为课程id
 */
public class CourseDetailsActivity extends BaseActivty {

    ImageView iv_image;
    TextView tv_title, tv_teacher, tv_type, tv_price;
    WebView web_content;
    String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coursedetails;
    }

    @Override
    protected String getContent() {
        return "课程详情";
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        iv_image = findViewById(R.id.iv_image);
        tv_title = findViewById(R.id.tv_title);
        tv_teacher = findViewById(R.id.tv_teacher);
        tv_type = findViewById(R.id.tv_type);
        tv_price = findViewById(R.id.tv_price);
        web_content = findViewById(R.id.web_content);
    }
}
