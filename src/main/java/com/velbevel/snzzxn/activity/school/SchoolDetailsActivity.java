/*
 * Institution detail screen on top of FindDetailsActivity. It supplies the layout and title text,
 * starts the detail and course requests, and maps the detail JSON into a string array for the base
 * class.
 */
package com.velbevel.snzzxn.activity.school;

import com.google.gson.Gson;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.find.FindDetailsActivity;
import com.velbevel.snzzxn.myretrofit.bean.SchoolDetailBean.SchoolDetail;

import java.util.Map;

/**
 * 机构详情，extra "id" 为机构id；列表为其课程
 */
public class SchoolDetailsActivity extends FindDetailsActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_schooldetails;
    }

    @Override
    protected String getContent() {
        return "机构详情";
    }

    @Override
    protected void request(Map<String, Object> map) {
        // Both calls get the same map, so the detail request and the course request see the same
        // parameters.
        myPresenter.schooldetail(map);
        myPresenter.schoolgetCourse(map);
    }

    @Override
    protected String[] detail(String json) {
        SchoolDetail school = new Gson().fromJson(json, SchoolDetail.class);
        // The array order is logo, name, introduce, and the base class reads it by position.
        return new String[]{school.logo, school.name, school.introduce};
    }
}
