/*
 * Reply type whose nested DataBean describes one check-in with text fields, the author's nick and
 * its images as a list of strings.
 */
package com.velbevel.snzzxn.signin.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

import java.util.List;

public class DaKaXiangQing_Bean extends BaseBean {
    public static class DataBean {
        public String id, title, content, create_time, nick;
        public List<String> images;
    }
}
