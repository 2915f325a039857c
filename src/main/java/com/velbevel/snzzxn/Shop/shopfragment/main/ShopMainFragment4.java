/*
 * Shows the user's profile area in the shop. On each resume it requests the user information
 * through MyPresenter, and onSuccess fills in the avatar, nickname and phone or switches to the
 * logged-out panel. The header rows open the address list, the coupon list, or a customer-contact
 * web page. The web page opens in two steps: the click requests the home configuration, and
 * onSuccess starts MyWebViewActivity with the URL it returns. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.velbevel.snzzxn.Shop.shopfragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.MyAdressListActivity;
import com.velbevel.snzzxn.Shop.shopactivity.ShopUserCouponListActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.web.MyWebViewActivity;
import com.velbevel.snzzxn.myretrofit.bean.HomeConfigureBean;
import com.velbevel.snzzxn.myretrofit.bean.UserInfomationBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.widght.ImageViewPlus;
import com.google.gson.Gson;

import java.util.HashMap;

public class ShopMainFragment4 extends Fragment implements BaseView {


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {

    }


    private View view;
    Unbinder unbinder;
    @BindView(R.id.titleContentshangcheng)
    TextView titleContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without a parent. ButterKnife then fills the @BindView fields,
        // which must happen before titleContent is used on the next line.
        view = View.inflate(getActivity(), R.layout.shop_fragment_main4, null);
        unbinder = ButterKnife.bind(this, view);
        titleContent.setText("我的");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The fields are null after this until the
        // view is created again.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the user information on every resume, so the profile shows up-to-date data
        // after returning from other screens.
        myPresenter.authorityinfomation(new HashMap<>());
    }

    @OnClick({R.id.titleLeft, R.id.click_myorderlist, R.id.click_mycoupons, R.id.click_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                getActivity().finish();
                break;
            case R.id.click_myorderlist:
                // The click_myorderlist row opens MyAdressListActivity.
                OpenUtil.openActivity(getActivity(), MyAdressListActivity.class);
                break;
            case R.id.click_mycoupons:
                OpenUtil.openActivity(getActivity(), ShopUserCouponListActivity.class);
                break;
            case R.id.click_kefu:
                // Only starts a request. The web page opens later from the HomeConfigureBean
                // branch of onSuccess.
                myPresenter.homeconfigure(new HashMap<>());
                break;
        }
    }


    private MyPresenter myPresenter = new MyPresenter(this);

    @BindView(R.id.ivp_userhead)
    ImageViewPlus ivp_userhead;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.infoly)
    LinearLayout infoly;
    @BindView(R.id.infoly1)
    LinearLayout infoly1;

    @Override
    public void onSuccess(Object msg) {

        if (msg instanceof UserInfomationBean) {
            UserInfomationBean bean = (UserInfomationBean) msg;
            if (bean.getCode().equals("200")) {
                try {
                    // The panels are switched before decoding, so a decode or parse failure leaves
                    // the logged-in panel shown with the old text.
                    infoly.setVisibility(View.VISIBLE);
                    infoly1.setVisibility(View.GONE);
                    String result = M.getDecodeData(Constant.Request_Key, bean.getData());
                    Gson gson = new Gson();

                    UserInfomationBean.UserInfomation userInfomation = gson.fromJson(result, UserInfomationBean.UserInfomation.class);
                    // If the avatar fails to load, the default drawable is shown in its place.
                    Glide.with(getActivity()).load(userInfomation.avatar)
                            .apply(new RequestOptions().error(R.drawable.touxiang))
                            .into(ivp_userhead);
                    tv_nick.setText(userInfomation.nick);
                    tv_phone.setText(userInfomation.phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getCode().equals("999")) {
                infoly.setVisibility(View.GONE);
                infoly1.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(R.drawable.touxiang)
                        .into(ivp_userhead);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        } else if (msg instanceof HomeConfigureBean) {
            HomeConfigureBean bean = (HomeConfigureBean) msg;
            if (bean.getCode().equals("200")) {
                try {
                    String result = M.getDecodeData(Constant.Request_Key, bean.getData());
                    Log.e("返回数据", result);
                    Gson gson = new Gson();

                    // The decoded configuration supplies the contact URL, which is passed with a
                    // fixed title to MyWebViewActivity.
                    HomeConfigureBean.Data data = gson.fromJson(result, HomeConfigureBean.Data.class);
                    Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                    intent.putExtra("title", "联系客服");
                    intent.putExtra("url", data.contact);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(getActivity(), LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }

    }
}
