/*
 * Shared home-page adapter for course sections: binds each course into the grid item layout and
 * opens the course detail screen with its id.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.view.View;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean.Courselist;

import java.util.List;

// 首页的课程栏目（精选、直播、最新、预约）
public class Main1_CourseAdapter extends Main1_BaseAdapter<Courselist> {
    public Main1_CourseAdapter(List<Courselist> list, Context context) {
        // Every course section uses item_course_grid, and taps go to CourseDetailsActivity.
        super(list, context, R.layout.item_course_grid, CourseDetailsActivity.class);
    }

    @Override
    protected void bind(View v, Courselist item) { Main2Adapter.bindCourse(v, item); }

    @Override
    protected String id(Courselist item) { return item.id; }
}
