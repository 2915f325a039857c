/*
 * A response type on BaseBean. TeacherDetail holds a teacher's name, avatar and introduction.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class TeacherDetailBean extends BaseBean {
    public static class TeacherDetail {
        public String name, avatar, introduce;
    }
}
