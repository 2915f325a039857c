/*
 * Reply model for a list of check-ins: DatalistBean wraps the rows in data, and each DataBean
 * carries the text fields, a comment count and an image list.
 */
package com.velbevel.snzzxn.signin.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

import java.util.List;

public class MyDaKajILu_Bean extends BaseBean {
    public static class DatalistBean {
        public List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            /**
             * comment_num is a String, so MyDaKaJiLu_Adapter joins it into the subtitle as it is.
             */
            public String id, title, content, create_time, comment_num;
            public List<String> images;

            public String getId() { return id; }
        }
    }
}
