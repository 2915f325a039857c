package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.school.SchoolDetailsActivity;
import com.velbevel.snzzxn.myretrofit.bean.HomeDataBean;

import java.util.List;

public class Main1_AgencyRecommendAdapter extends Main1_BaseAdapter<HomeDataBean.Organization> {
    public Main1_AgencyRecommendAdapter(List<HomeDataBean.Organization> list, Context context) {
        super(list, context, R.layout.item_simple);
    }

    @Override
    protected void bind(View v, HomeDataBean.Organization item) {
        Glide.with(context).load(item.logo).into((ImageView) v.findViewById(R.id.iv_image));
        ((TextView) v.findViewById(R.id.tv_title)).setText(item.name);
        ((TextView) v.findViewById(R.id.tv_subtitle)).setText(item.address);
    }

    @Override
    protected Class<?> target() {
        return SchoolDetailsActivity.class;
    }

    @Override
    protected String id(HomeDataBean.Organization item) {
        return item.id;
    }
}
