/*
 * A response type on BaseBean. Article describes one entry of an article list.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ArticleGetListBean extends BaseBean {
    public static class Article {
        public String id, title, image, create_time;
    }
}
