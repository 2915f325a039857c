package com.velbevel.snzzxn.myretrofit.bean;

import com.google.gson.annotations.SerializedName;

public class CourselistBean extends BaseBean {
    public static class Courselist {
        public String id, title, image, type, price;
        @SerializedName(value = "teacher", alternate = "teacher_name")
        public String teacher;
    }
}
