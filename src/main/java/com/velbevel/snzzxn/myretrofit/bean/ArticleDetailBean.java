/*
 * A response type on BaseBean. ArticleDetail lists one article's text fields.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ArticleDetailBean extends BaseBean {
    public static class ArticleDetail {
        public String title, create_time, content;
    }
}
