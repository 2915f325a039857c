package com.velbevel.snzzxn.activity.personalcenter;

import android.view.View;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.widght.NoScrollGridView;
import com.velbevel.snzzxn.widght.NoScrollWebView;

/**
 * 账户充值。视图由RechargeActivity_ViewBinding绑定
 */
public class RechargeActivity extends BaseActivty {

    NoScrollGridView gv_config;
    NoScrollWebView web;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected String getContent() {
        return "账户充值";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_recharge:
                break;
        }
    }
}
