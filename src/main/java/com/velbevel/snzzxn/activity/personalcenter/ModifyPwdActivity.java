package com.velbevel.snzzxn.activity.personalcenter;

import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 修改登录密码
 */
public class ModifyPwdActivity extends BaseActivty {

    EditText et_oldpwd, et_newpwd, et_newpwd2;
    TextView click_confirm;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modifypwd;
    }

    @Override
    protected String getContent() {
        return "修改密码";
    }

    @Override
    protected void initView() {
        et_oldpwd = findViewById(R.id.et_oldpwd);
        et_newpwd = findViewById(R.id.et_newpwd);
        et_newpwd2 = findViewById(R.id.et_newpwd2);
        click_confirm = findViewById(R.id.click_confirm);
    }
}
