/*
 * Lets the user set a payment password confirmed by a verification code sent to the profile phone
 * number. onCreate asks the presenter for the user's profile, and onSuccess fills the phone view
 * from it. The code button sends that phone to request a code and starts a 60-second countdown.
 * The confirm button validates the two password entries and submits phone, code and password. All
 * replies return through onSuccess, which reads httpstate, set just before each request, to know
 * whether a success should close the screen.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.UserInfomationBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SetPayPwdActivity extends BaseActivty implements BaseView {
    @BindView(R.id.tv_verificationcode)
    TextView tv_verificationcode;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_verificationcode)
    EditText et_verificationcode;
    @BindView(R.id.et_paypwd)
    EditText et_paypwd;
    @BindView(R.id.et_paypwdtwo)
    EditText et_paypwdtwo;

    private MyPresenter myPresenter = new MyPresenter(this);
    private String phone = "", code = "", paypwd = "", paypwdtwo = "";
    /**
     * Holds which request was sent last: 0 for the code request, 1 for the password submit,
     * -1 before any click. onSuccess reads it to decide whether to close the screen.
     */
    private int httpstate = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile request carries no parameters; its reply arrives in onSuccess as a
        // UserInfomationBean and supplies the phone the rest of the screen depends on.
        Map<String, Object> map = new HashMap<>();
        myPresenter.authorityinfomation(map);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.click_confirm, R.id.tv_verificationcode})
    public void onViewClicked(View view) {
        Map<String, Object> map = null;
        switch (view.getId()) {
            case R.id.click_confirm:
                code = et_verificationcode.getText().toString();
                paypwd = et_paypwd.getText().toString();
                paypwdtwo = et_paypwdtwo.getText().toString();
                if (EmptyUtil.isEmpty(paypwd)) {
                    ToolUtil.showTip("请设置支付密码");
                } else {
                    if (EmptyUtil.isEmpty(paypwdtwo)) {
                        ToolUtil.showTip("请确认支付密码");

                    } else {
                        // Either entry shorter than 6 characters is rejected before the
                        // comparison: "12345" gets the tip, while "123456" in both boxes goes on
                        // to be submitted.
                        if (paypwd.length() < 6 || paypwdtwo.length() < 6) {
                            ToolUtil.showTip("请输入6位数字");
                        } else if (paypwd.equals(paypwdtwo)) {

                            httpstate = 1;
                            map = new HashMap<>();
                            // The number is the displayed profile phone, the one the code is sent to.
                            map.put("phone", tv_phone.getText().toString());
                            map.put("code", code);
                            map.put("paypwd", paypwd);
                            myPresenter.authoritysetpaypwd(map);
                        } else {
                            ToolUtil.showTip("两次输入的支付密码不一致");
                        }
                    }
                }
                break;

            case R.id.tv_verificationcode:
                phone = tv_phone.getText().toString();
                // The phone view stays empty until the profile reply has been applied, so a click
                // before then only shows a tip and sends nothing.
                if (EmptyUtil.isEmpty(phone)) {
                    ToolUtil.showTip("手机号获取异常");
                    return;
                }
                httpstate = 0;
                // The button stays disabled until the countdown's onFinish, which blocks a second
                // request during the 60 seconds.
                tv_verificationcode.setEnabled(false);

                map = new HashMap<>();
                map.put("phone", phone);
                map.put("purpose", "3");
                myPresenter.authoritygetcode(map);
                downTimer.start();
                break;
        }
    }

    /**
     * Counts 60 seconds in 1-second ticks; it is started only by the code button and re-enables
     * that button when it ends.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 45300 ms becomes "45s".
            tv_verificationcode.setText((millisUntilFinished / 1000) + "s");
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            tv_verificationcode.setEnabled(true);
            tv_verificationcode.setText("重新发送");
        }
    };

    @Override
    protected String getContent() {
        return "设置支付密码";

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setpaypwd;
    }


    /**
     * The loading callbacks are left empty, so nothing on screen marks a request in progress.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Every failure shows the same timeout tip; msg is not used.
     */
    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            if (bean.getCode().equals("200")) {
                // Only a success for the password submit stores the "isSetPayPwd" flag and closes
                // the screen; a success for the code request just shows the server message. The
                // message is shown in both cases, after finish is called.
                if (httpstate == 1) {
                    SharedPreferencesUtil.putData("isSetPayPwd", "1");
                    finish();

                }
                ToolUtil.showTip(bean.getMsg());
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(SetPayPwdActivity.this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }

        } else if (data instanceof UserInfomationBean) {
            UserInfomationBean bean = (UserInfomationBean) data;
            if (bean.getCode().equals("200")) {
                try {
                    // The data string is passed through M.getDecodeData with Constant.Request_Key
                    // and the result parsed as JSON into the profile type; any failure here is
                    // printed and leaves the phone view unchanged.
                    String json = M.getDecodeData(Constant.Request_Key, bean.getData());
                    Gson gson = new Gson();
                    UserInfomationBean.UserInfomation userInfomation = gson.fromJson(json, UserInfomationBean.UserInfomation.class);
                    tv_phone.setText(userInfomation.phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(SetPayPwdActivity.this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }

    }

    @Override
    public void hideLoading() {

    }
}
