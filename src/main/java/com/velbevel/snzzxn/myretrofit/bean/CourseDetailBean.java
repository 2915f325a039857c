/*
 * CourseDetail inherits every Courselist field and adds the full content text.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class CourseDetailBean extends BaseBean {
    public static class CourseDetail extends CourselistBean.Courselist {
        public String content;
    }
}
