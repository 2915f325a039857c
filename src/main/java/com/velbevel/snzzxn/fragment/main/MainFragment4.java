package com.velbevel.snzzxn.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.MyShopOrderListActivity;
import com.velbevel.snzzxn.activity.personalcenter.RechargeActivity;
import com.velbevel.snzzxn.activity.personalcenter.SettingActivity;
import com.velbevel.snzzxn.signin.FaBuDaKa_Activity;
import com.velbevel.snzzxn.signin.MyDaKa_Activity;
import com.velbevel.snzzxn.signin.MyPingLun_Activity;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.widght.ImageViewPlus;

/**
 * 我的
 */
public class MainFragment4 extends Fragment implements View.OnClickListener {

    ImageViewPlus iv_avatar;
    TextView tv_nick, tv_phone, tv_balance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main4, container, false);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_nick = view.findViewById(R.id.tv_nick);
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_balance = view.findViewById(R.id.tv_balance);
        int[] ids = {R.id.click_daka, R.id.click_fabudaka, R.id.click_pinglun, R.id.click_recharge, R.id.click_shoporder, R.id.click_setting};
        for (int id : ids) view.findViewById(id).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
}
