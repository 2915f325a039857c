/*
 * A response type on BaseBean. CateList pairs an exam category id with its title.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ExamsCateListBean extends BaseBean {
    public static class CateList {
        public String id, title;
    }
}
