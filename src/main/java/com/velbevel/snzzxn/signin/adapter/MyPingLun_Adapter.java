/*
 * Binds each of the user's comments into the simple item layout as text only, with the row's
 * click_item reported as a child click.
 */
package com.velbevel.snzzxn.signin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.signin.bean.MyPingLun_Bean.DatalistBean.DataBean;

// 我的评论：内容、时间和所评论的打卡
public class MyPingLun_Adapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
    public MyPingLun_Adapter() { super(R.layout.item_simple); }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        // A missing clock, or one without a title, leaves the suffix empty, so the subtitle is
        // just the time.
        String clock = item.clock == null || item.clock.title == null ? "" : "    评论了：" + item.clock.title;
        helper.setText(R.id.tv_title, item.content).setText(R.id.tv_subtitle, item.create_time + clock).addOnClickListener(R.id.click_item);
        // Comment rows never show an image, even though the layout has one.
        helper.getView(R.id.iv_image).setVisibility(View.GONE);
    }
}
