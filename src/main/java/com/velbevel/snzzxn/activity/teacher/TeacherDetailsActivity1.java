/*
 * Teacher detail screen on top of FindDetailsActivity. It supplies the layout and title text,
 * starts the detail and course requests, and maps the detail JSON into a string array for the base
 * class.
 */
package com.velbevel.snzzxn.activity.teacher;

import com.google.gson.Gson;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.find.FindDetailsActivity;
import com.velbevel.snzzxn.myretrofit.bean.TeacherDetailBean.TeacherDetail;

import java.util.Map;

/**
 * 名师详情，extra "id" 为名师id；列表为其课程
 */
public class TeacherDetailsActivity1 extends FindDetailsActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacherdetails;
    }

    @Override
    protected String getContent() {
        return "名师详情";
    }

    @Override
    protected void request(Map<String, Object> map) {
        // The detail request and the course request share one parameter map.
        myPresenter.teacherdetail(map);
        myPresenter.teachergetCourse(map);
    }

    @Override
    protected String[] detail(String json) {
        TeacherDetail teacher = new Gson().fromJson(json, TeacherDetail.class);
        // The avatar takes the image slot, so the order is avatar, name, introduce, matching the
        // institution screen.
        return new String[]{teacher.avatar, teacher.name, teacher.introduce};
    }
}
