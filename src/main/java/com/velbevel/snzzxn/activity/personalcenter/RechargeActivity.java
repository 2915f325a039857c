/*
 * Lets the user pick a recharge amount from options the server provides and submit it. initData
 * requests the configuration: its amounts fill the grid and its HTML content fills the web view.
 * Tapping a cell records its index in picked and redraws the grid. onViewClicked sends the amount
 * at picked to MyPresenter.yueRecharge, and the recharge reply finishes the screen on code 200.
 * Both replies arrive in onSuccess, which tells them apart by type; each sends code 999 to
 * LoginActivity and otherwise shows the server message.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.RechargeConfigBean;
import com.velbevel.snzzxn.myretrofit.bean.YueRechargeBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.widght.NoScrollGridView;
import com.velbevel.snzzxn.widght.NoScrollWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户充值。视图由RechargeActivity_ViewBinding绑定
 */
public class RechargeActivity extends BaseActivty implements BaseView {

    NoScrollGridView gv_config;
    NoScrollWebView web;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Backing list of the grid adapter; it is changed in place rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<String> money = new ArrayList<>();
    /**
     * Index into money of the chosen amount, where -1 means nothing is chosen.
     */
    private int picked = -1;
    private ArrayAdapter<String> adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected String getContent() {
        return "账户充值";
    }

    @Override
    protected void initView() {
        // Each cell's text and colors are set on every getView call, so redrawing after picked
        // changes moves the highlight.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, money) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                // Example: for money [50, 100], the second cell reads 100元.
                v.setText(money.get(position) + "元");
                v.setGravity(Gravity.CENTER);
                v.setTextColor(position == picked ? 0xFFFFFFFF : 0xFF333333);
                v.setBackgroundColor(position == picked ? 0xFFFF7043 : 0xFFF2F2F2);
                return v;
            }
        };
        gv_config.setAdapter(adapter);
        gv_config.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is stored; notifyDataSetChanged redraws every cell, so the old
                // highlight clears and the new one appears.
                picked = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // The configuration request needs no parameters, so an empty map is sent.
        myPresenter.rechargeConfig(new HashMap<String, Object>());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_recharge:
                // Blocks the request until a cell has been tapped since the latest configuration
                // load.
                if (picked < 0) {
                    ToolUtil.showTip("请选择充值金额");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The amount string is sent as the server gave it, without the 元 suffix; with
                // picked 1 and money [50, 100], it sends 100.
                map.put("money", money.get(picked));
                myPresenter.yueRecharge(map);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof RechargeConfigBean) {
            RechargeConfigBean bean = (RechargeConfigBean) data;
            if (bean.getCode().equals("200")) {
                try {
                    // Decoding and parsing run before the list is touched, so if either throws,
                    // the grid keeps its previous amounts.
                    String json = M.getDecodeData(Constant.Request_Key, bean.getData());
                    RechargeConfigBean.RechargeConfig config = new Gson().fromJson(json, RechargeConfigBean.RechargeConfig.class);
                    money.clear();
                    money.addAll(config.money);
                    // Reset because the new list may differ, and an old index could point to a
                    // different amount or past the end of the list.
                    picked = -1;
                    adapter.notifyDataSetChanged();
                    web.loadDataWithBaseURL(null, config.content, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        } else if (data instanceof YueRechargeBean) {
            YueRechargeBean bean = (YueRechargeBean) data;
            if (bean.getCode().equals("200")) {
                // A successful recharge shows the server message and closes the screen.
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
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
