/*
 * Categories each carry a list of Child entries, which gives a two-level tree of ids and titles.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class CourseCategoryBean extends BaseBean {
    public static class CourseCategory {
        public String id, title;
        public List<Child> child;
    }

    public static class Child {
        public String id, title;
    }
}
