package com.velbevel.snzzxn.activity.personalcenter;

import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivty {

    EditText et_content;
    TextView click_commit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getContent() {
        return "意见反馈";
    }

    @Override
    protected void initView() {
        et_content = findViewById(R.id.et_content);
        click_commit = findViewById(R.id.click_commit);
    }
}
