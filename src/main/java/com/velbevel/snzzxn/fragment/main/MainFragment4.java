/*
 * "My" page fragment. On each resume, and whenever it is shown again, it asks the presenter for
 * user info with an empty parameter map. The answer arrives in onSuccess. Code "200" parses the
 * profile into the header and marks the user as logged in; "999" resets the header to the
 * logged-out state; any other code shows the server message. The login flag only decides whether a
 * tap on the nickname opens the login screen; the other entries open their screens directly.
 */
package com.velbevel.snzzxn.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.personalcenter.RechargeActivity;
import com.velbevel.snzzxn.activity.personalcenter.SettingActivity;
import com.velbevel.snzzxn.myretrofit.bean.UserInfomationBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.signin.FaBuDaKa_Activity;
import com.velbevel.snzzxn.signin.MyDaKa_Activity;
import com.velbevel.snzzxn.signin.MyPingLun_Activity;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.widght.ImageViewPlus;

import java.util.HashMap;

/**
 * 我的：每次显示都重新获取用户信息，未登录时显示“点击登录”
 */
public class MainFragment4 extends Fragment implements View.OnClickListener, BaseView {

    ImageViewPlus iv_avatar;
    TextView tv_nick, tv_phone, tv_balance;
    /**
     * Starts false, so the first tap on the nickname opens login until a "200" response has been
     * handled.
     */
    private boolean islogin = false;
    /**
     * The presenter is created with this fragment as its view, so answers come back through
     * onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main4, container, false);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_nick = view.findViewById(R.id.tv_nick);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_balance = view.findViewById(R.id.tv_balance);
        int[] ids = {R.id.tv_nick, R.id.click_daka, R.id.click_fabudaka, R.id.click_pinglun, R.id.click_recharge, R.id.click_shoporder, R.id.click_setting};
        // Every id listed must exist in fragment_main4, or findViewById returns null and setting
        // the listener fails.
        for (int id : ids) view.findViewById(id).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches again, so returning from login, recharge or settings shows fresh
        // values.
        myPresenter.authorityinfomation(new HashMap<>());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by hide and show do not get onResume, so the refresh is repeated when
        // the page becomes visible.
        if (!hidden) myPresenter.authorityinfomation(new HashMap<>());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nick:
                // When logged in, a tap on the nickname does nothing.
                if (!islogin) OpenUtil.openLoginActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.click_daka:
                OpenUtil.openActivity(getActivity(), MyDaKa_Activity.class);
                break;
            case R.id.click_fabudaka:
                OpenUtil.openActivity(getActivity(), FaBuDaKa_Activity.class);
                break;
            case R.id.click_pinglun:
                OpenUtil.openActivity(getActivity(), MyPingLun_Activity.class);
                break;
            case R.id.click_recharge:
                OpenUtil.openActivity(getActivity(), RechargeActivity.class);
                break;
            case R.id.click_shoporder:
                OpenUtil.openActivity(getActivity(), MyShopOrderListActivity.class);
                break;
            case R.id.click_setting:
                OpenUtil.openActivity(getActivity(), SettingActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Answers of any other type are ignored, as are answers that arrive after the fragment has
        // left its activity, so views of a detached fragment are not touched.
        if (!(response instanceof UserInfomationBean) || getActivity() == null) return;
        UserInfomationBean bean = (UserInfomationBean) response;
        if (bean.getCode().equals("200")) {
            try {
                // The data field is passed through M.getDecodeData with Constant.Request_Key, and
                // the result is parsed as JSON into UserInfomation.
                String result = M.getDecodeData(Constant.Request_Key, bean.getData());
                UserInfomationBean.UserInfomation user = new Gson().fromJson(result, UserInfomationBean.UserInfomation.class);
                // The flag is set before the views are filled, so a failure in the steps after it
                // still leaves the user marked as logged in.
                islogin = true;
                // The default avatar is used both while loading and when the URL fails.
                Glide.with(this).load(user.avatar)
                        .apply(new RequestOptions().placeholder(R.drawable.touxiang).error(R.drawable.touxiang))
                        .into(iv_avatar);
                tv_nick.setText(user.nick);
                tv_phone.setText(user.phone);
                tv_balance.setText(user.balance);
            } catch (Exception e) {
                // A failure while decoding or parsing leaves the flag and the header as they were.
                e.printStackTrace();
            }
        } else if (bean.getCode().equals("999")) {
            // With "999" the header goes back to the default avatar, the "点击登录" prompt, no phone
            // and a zero balance, so a tap on the nickname opens login again.
            islogin = false;
            Glide.with(this).load(R.drawable.touxiang).into(iv_avatar);
            tv_nick.setText("点击登录");
            tv_phone.setText("");
            tv_balance.setText("0.00");
        } else {
            // Any other code keeps the current header and only shows the message.
            ToolUtil.showTip(bean.getMsg());
        }
    }

    @Override
    public void onFailed(String msg) {
        // The same timeout text is shown whatever msg says, and the header is left unchanged.
        ToolUtil.showTip("网络链接超时");
    }

    /**
     * Loading hooks from BaseView are left empty, so this page shows no progress indicator.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
