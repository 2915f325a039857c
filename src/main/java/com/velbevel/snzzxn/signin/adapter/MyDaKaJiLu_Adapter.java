/*
 * Binds each of the user's check-in records into the shared simple item layout, letting
 * Main2Adapter.bindSimple fill image and text and exposing click_item as a child click.
 */
package com.velbevel.snzzxn.signin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.signin.bean.MyDaKajILu_Bean.DatalistBean.DataBean;

// 我的打卡记录：首张图片、标题、时间、评论数和内容
public class MyDaKaJiLu_Adapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
    public MyDaKaJiLu_Adapter() { super(R.layout.item_simple); }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        // A null or empty image list hides the picture; otherwise only the first image is shown.
        boolean hasImage = item.images != null && !item.images.isEmpty();
        // With comment_num "3", the second text reads the time, two spaces, "评论 3", a line break,
        // then the content.
        Main2Adapter.bindSimple(helper.itemView, hasImage ? item.images.get(0) : null, item.title, item.create_time + "  评论 " + item.comment_num + "\n" + item.content);
        helper.getView(R.id.iv_image).setVisibility(hasImage ? View.VISIBLE : View.GONE);
        // Registers click_item so the owning screen's child-click listener gets taps on the row.
        helper.addOnClickListener(R.id.click_item);
    }
}
