/*
 * Teacher list screen on top of FindListActivity. It supplies the layout, title, request and
 * element type, maps each Teacher to a row of strings, and names the detail screen that rows open.
 */
package com.velbevel.snzzxn.activity.teacher;

import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.find.FindListActivity;
import com.velbevel.snzzxn.myretrofit.bean.TeacherListBean.Teacher;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 名师列表
 */
public class TeacherListActivity extends FindListActivity<Teacher> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacherlist;
    }

    @Override
    protected String getContent() {
        return "名师";
    }

    @Override
    protected void request(Map<String, Object> map) {
        myPresenter.teacherteacherList(map);
    }

    @Override
    protected Type listType() {
        // A TypeToken subclass keeps List<Teacher> past erasure so Gson can build Teacher
        // elements.
        return new TypeToken<List<Teacher>>() { }.getType();
    }

    @Override
    protected String[] row(Teacher teacher) {
        // The id comes first, then avatar, name and title (the title stands where institutions put
        // an address).
        return new String[]{teacher.id, teacher.avatar, teacher.name, teacher.title};
    }

    @Override
    protected Class<?> detailsActivity() {
        return TeacherDetailsActivity1.class;
    }
}
