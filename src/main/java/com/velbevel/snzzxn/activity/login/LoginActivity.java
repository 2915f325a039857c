/*
 * Signs the user in by phone and password and stores the returned token. onClick checks both
 * fields and sends them to MyPresenter.authoritylogin. onSuccess decodes the code 200 payload,
 * saves its token under the key token in SharedPreferencesUtil and finishes. Other screens open
 * this one when a reply carries code 999, and this screen has no 999 branch of its own.
 */
package com.velbevel.snzzxn.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.LoginBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：成功后保存token并关闭，回到原来的页面
 */
public class LoginActivity extends BaseActivty implements BaseView, View.OnClickListener {

    EditText et_phone, et_password;
    TextView click_login;
    private MyPresenter myPresenter = new MyPresenter(this);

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
        click_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
        String phone = et_phone.getText().toString().trim(), password = et_password.getText().toString();
        // The phone is checked before the password, so only one tip shows per tap.
        if (EmptyUtil.isEmpty(phone)) {
            ToolUtil.showTip("请输入手机号");
        } else if (EmptyUtil.isEmpty(password)) {
            ToolUtil.showTip("请输入密码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("password", password);
            myPresenter.authoritylogin(map);
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof LoginBean) {
            LoginBean bean = (LoginBean) data;
            if (bean.getCode().equals("200")) {
                try {
                    String json = M.getDecodeData(Constant.Request_Key, bean.getData());
                    // The token is stored before the tip and the finish. If decoding or parsing
                    // throws, nothing is stored, no tip appears and the screen stays open.
                    SharedPreferencesUtil.putData("token", new Gson().fromJson(json, LoginBean.Login.class).token);
                    ToolUtil.showTip(bean.getMsg());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any non-200 code, 999 included, just shows the server message.
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Every failure shows the same timeout tip, whatever msg holds.
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
