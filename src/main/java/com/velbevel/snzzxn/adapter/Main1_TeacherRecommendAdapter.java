/*
 * Home-page teacher section: shows avatar, name and title in the simple item layout, and opens the
 * teacher detail screen with the teacher's id.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.view.View;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.teacher.TeacherDetailsActivity1;
import com.velbevel.snzzxn.myretrofit.bean.HomeDataBean.Teacher;

import java.util.List;

public class Main1_TeacherRecommendAdapter extends Main1_BaseAdapter<Teacher> {
    public Main1_TeacherRecommendAdapter(List<Teacher> list, Context context) {
        // This reuses the item_simple row of the institution section, so both sections look alike.
        super(list, context, R.layout.item_simple, TeacherDetailsActivity1.class);
    }

    @Override
    protected void bind(View v, Teacher item) { Main2Adapter.bindSimple(v, item.avatar, item.name, item.title); }

    @Override
    protected String id(Teacher item) { return item.id; }
}
