/*
 * A response type on BaseBean. Courselist holds one course's fields, all as strings.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class CourselistBean extends BaseBean {
    public static class Courselist {
        public String id, title, image, teacher, type, price;
    }
}
