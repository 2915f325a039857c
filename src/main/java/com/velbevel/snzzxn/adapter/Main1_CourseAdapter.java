package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.view.View;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean;

import java.util.List;

// 首页的课程栏目（精选、直播、最新、预约）
public class Main1_CourseAdapter extends Main1_BaseAdapter<CourselistBean.Courselist> {
    public Main1_CourseAdapter(List<CourselistBean.Courselist> list, Context context) {
        super(list, context, R.layout.item_course_grid);
    }

    @Override
    protected void bind(View v, CourselistBean.Courselist item) {
        Main2Adapter.bindCourse(v, item);
    }

    @Override
    protected Class<?> target() {
        return CourseDetailsActivity.class;
    }

    @Override
    protected String id(CourselistBean.Courselist item) {
        return item.id;
    }
}
