/*
 * Sends the user's feedback text through MyPresenter.userfeedBack and closes on success. onClick
 * trims and checks the text before sending it. On code 200, onSuccess shows the server message and
 * finishes. Code 999 opens LoginActivity, and any other code shows the message and keeps the
 * screen open, so the text can be sent again.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivty implements BaseView, View.OnClickListener {

    EditText et_content;
    TextView click_commit;
    private MyPresenter myPresenter = new MyPresenter(this);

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
        click_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming makes input of only whitespace count as empty, so it is rejected without
        // sending a request.
        String content = et_content.getText().toString().trim();
        if (EmptyUtil.isEmpty(content)) {
            ToolUtil.showTip("请输入您的意见或建议");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        myPresenter.userfeedBack(map);
    }

    @Override
    public void onSuccess(Object data) {
        // Any BaseBean reply is handled here, since this screen sends only one kind of request.
        if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMsg());
                finish();
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // msg is not shown; every failure gets the same timeout tip.
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
