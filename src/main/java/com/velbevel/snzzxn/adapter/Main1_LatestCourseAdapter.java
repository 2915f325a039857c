/*
 * Course section adapter that adds nothing to Main1_CourseAdapter: same layout, binding and detail
 * target.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.CourselistBean.Courselist;

import java.util.List;

public class Main1_LatestCourseAdapter extends Main1_CourseAdapter {
    public Main1_LatestCourseAdapter(List<Courselist> list, Context context) { super(list, context); }
}
