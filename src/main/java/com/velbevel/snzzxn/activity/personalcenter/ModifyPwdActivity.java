/*
 * Changes the login password. onClick checks the three fields in order and sends the old and new
 * passwords to MyPresenter.modifypwd. onSuccess finishes on code 200, opens LoginActivity on code
 * 999 and otherwise shows the server message.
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
 * 修改登录密码
 */
public class ModifyPwdActivity extends BaseActivty implements BaseView, View.OnClickListener {

    EditText et_oldpwd, et_newpwd, et_newpwd2;
    TextView click_confirm;
    private MyPresenter myPresenter = new MyPresenter(this);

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
        click_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passwords are not trimmed, so leading or trailing spaces count toward the length and the
        // match.
        String oldpwd = et_oldpwd.getText().toString(), newpwd = et_newpwd.getText().toString();
        // The checks run in order and stop at the first failure: old password empty, new password
        // empty, new password shorter than 6 characters, confirmation mismatch.
        if (EmptyUtil.isEmpty(oldpwd)) {
            ToolUtil.showTip("请输入原密码");
        } else if (EmptyUtil.isEmpty(newpwd)) {
            ToolUtil.showTip("请输入新密码");
        } else if (newpwd.length() < 6) {
            ToolUtil.showTip("新密码不能少于6位");
        } else if (!newpwd.equals(et_newpwd2.getText().toString())) {
            ToolUtil.showTip("两次输入的新密码不一致");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("oldpwd", oldpwd);
            map.put("newpwd", newpwd);
            myPresenter.modifypwd(map);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Any BaseBean reply is taken as the answer to modifypwd.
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
        // Every failure shows the same timeout tip.
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
