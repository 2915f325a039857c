package com.velbevel.snzzxn.activity.login;

import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 登录
 */
public class LoginActivity extends BaseActivty {

    EditText et_phone, et_password;
    TextView click_login;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getContent() {
        return "登录";
    }

    @Override
    protected void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        click_login = findViewById(R.id.click_login);
    }
}
