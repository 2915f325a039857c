/*
 * Course section adapter identical to Main1_CourseAdapter in layout, binding and the screen it
 * opens.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.CourselistBean.Courselist;

import java.util.List;

public class Main1_LatestLiveAdapter extends Main1_CourseAdapter {
    public Main1_LatestLiveAdapter(List<Courselist> list, Context context) { super(list, context); }
}
