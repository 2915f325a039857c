/*
 * A response type on BaseBean. Teacher describes one entry of the teacher list.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class TeacherListBean extends BaseBean {
    public static class Teacher {
        public String id, name, avatar, title;
    }
}
