// Stand-in for SmartRefreshLayout 1.0.x (ClassicsHeader), written from the app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) { this(context, null); }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText("下拉刷新");
    }

    @Override
    public void onStateChanged(RefreshLayout layout, int state) {
        setText(state == STATE_RELEASE ? "释放立即刷新" : state == STATE_REFRESHING ? "正在刷新" : "下拉刷新");
    }
}
