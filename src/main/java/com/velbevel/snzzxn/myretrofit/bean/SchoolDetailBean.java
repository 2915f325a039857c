/*
 * A response type on BaseBean. SchoolDetail holds a school's name, logo and introduction.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class SchoolDetailBean extends BaseBean {
    public static class SchoolDetail {
        public String name, logo, introduce;
    }
}
