/*
 * Home page payload: platform text, banners, several course lists, teachers and organizations.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class HomeDataBean extends BaseBean {
    public static class HomeData {
        public String platform;
        public List<Banner> banner;
        /**
         * All four lists reuse CourselistBean.Courselist, so a change to that class changes every
         * one of them.
         */
        public List<CourselistBean.Courselist> recommend, live, newCourse, offline;
        public List<Teacher> teacher;
        public List<Organization> organization;
    }

    public static class Banner {
        public String imgUrl, type, value;
    }

    public static class Teacher {
        public String id, name, avatar, title;
    }

    public static class Organization {
        public String id, name, logo, address;
    }
}
