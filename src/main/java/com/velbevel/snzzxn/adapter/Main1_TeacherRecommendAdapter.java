package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.teacher.TeacherDetailsActivity1;
import com.velbevel.snzzxn.myretrofit.bean.HomeDataBean;

import java.util.List;

public class Main1_TeacherRecommendAdapter extends Main1_BaseAdapter<HomeDataBean.Teacher> {
    public Main1_TeacherRecommendAdapter(List<HomeDataBean.Teacher> list, Context context) {
        super(list, context, R.layout.item_simple);
    }

    @Override
    protected void bind(View v, HomeDataBean.Teacher item) {
        Glide.with(context).load(item.avatar).into((ImageView) v.findViewById(R.id.iv_image));
        ((TextView) v.findViewById(R.id.tv_title)).setText(item.name);
        ((TextView) v.findViewById(R.id.tv_subtitle)).setText(item.title);
    }

    @Override
    protected Class<?> target() {
        return TeacherDetailsActivity1.class;
    }

    @Override
    protected String id(HomeDataBean.Teacher item) {
        return item.id;
    }
}
