package com.velbevel.snzzxn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean;

// 课程列表（行），所有课程列表共用 item_course
public class Main2Adapter extends BaseQuickAdapter<CourselistBean.Courselist, BaseViewHolder> {
    public Main2Adapter() {
        this(R.layout.item_course);
    }

    protected Main2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourselistBean.Courselist item) {
        bindCourse(helper.itemView, item);
        helper.addOnClickListener(R.id.click_item);
    }

    public static void bindCourse(View v, CourselistBean.Courselist c) {
        Glide.with(v.getContext()).load(c.image).into((ImageView) v.findViewById(R.id.iv_image));
        ((TextView) v.findViewById(R.id.tv_title)).setText(c.title);
        String sub = c.teacher == null ? "" : c.teacher;
        String type = "1".equals(c.type) ? "录播课" : "2".equals(c.type) ? "直播课" : "3".equals(c.type) ? "线下课" : "";
        ((TextView) v.findViewById(R.id.tv_subtitle)).setText(sub.isEmpty() || type.isEmpty() ? sub + type : sub + " · " + type);
        boolean free = c.price == null || c.price.isEmpty() || c.price.matches("0+(\\.0+)?");
        ((TextView) v.findViewById(R.id.tv_price)).setText(free ? "免费" : "￥" + c.price);
    }
}
