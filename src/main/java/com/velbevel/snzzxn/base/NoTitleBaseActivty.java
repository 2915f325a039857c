/*
 * The base activity's onCreate runs in a fixed order: inflate the layout, bind the views, then
 * call initView and initData. Both hooks do nothing by default, so subclasses override only what
 * they need.
 */
package com.velbevel.snzzxn.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 无标题栏的Activity基类
 */
public abstract class NoTitleBaseActivty extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This call goes through any setContentView override, which is how BaseActivty sets up its
        // title bar at this point.
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        // initView runs before initData, so views are set up before any data arrives.
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }
}
