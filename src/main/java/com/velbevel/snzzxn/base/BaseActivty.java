/*
 * Sets up the title bar at the moment the layout is inflated, by hooking setContentView. initTitle
 * is static and package-visible so list and pager base classes that do not extend this class can
 * reuse it.
 */
package com.velbevel.snzzxn.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velbevel.snzzxn.R;

/**
 * 带标题栏的Activity基类：标题取自getContent()，返回键关闭页面
 */
public abstract class BaseActivty extends NoTitleBaseActivty {

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated first, or the title views are not there to find.
        super.setContentView(layoutResID);
        // Because NoTitleBaseActivty.onCreate calls setContentView before binding views and
        // calling initView, the title is set before both, and getContent runs that early.
        initTitle(this, getContent());
    }

    static void initTitle(final AppCompatActivity activity, String title) {
        TextView titleContent = activity.findViewById(R.id.titleContent);
        // Each view is optional: a layout without titleContent or titleLeft just skips that part.
        if (titleContent != null) titleContent.setText(title);
        View titleLeft = activity.findViewById(R.id.titleLeft);
        if (titleLeft != null) titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    protected abstract String getContent();
}
