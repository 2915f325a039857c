/*
 * A response type on BaseBean. Comment holds one review's nick, rank, text and time.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ShopCommentListBean extends BaseBean {
    public static class Comment {
        public String nick, goods_rank, content, create_time;
    }
}
