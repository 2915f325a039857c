package com.velbevel.snzzxn.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velbevel.snzzxn.R;

import butterknife.ButterKnife;

/**
 * 带标题栏的Activity基类：标题取自getContent()，返回键关闭页面
 */
public abstract class BaseActivty extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initTitle(this, getContent());
        initView();
        initData();
    }

    static void initTitle(final AppCompatActivity activity, String title) {
        TextView titleContent = activity.findViewById(R.id.titleContent);
        if (titleContent != null) titleContent.setText(title);
        View titleLeft = activity.findViewById(R.id.titleLeft);
        if (titleLeft != null) titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    protected abstract int setLayoutId();

    protected abstract String getContent();

    protected void initView() {
    }

    protected void initData() {
    }
}
