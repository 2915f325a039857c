/*
 * Course section adapter with no changes from Main1_CourseAdapter; layout, binding and tap target
 * are inherited.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.CourselistBean.Courselist;

import java.util.List;

public class Main1_MakeAppointmentCourseAdapter extends Main1_CourseAdapter {
    public Main1_MakeAppointmentCourseAdapter(List<Courselist> list, Context context) { super(list, context); }
}
