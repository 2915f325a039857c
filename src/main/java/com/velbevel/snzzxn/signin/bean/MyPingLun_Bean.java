/*
 * Reply model for the user's comments: each DataBean holds the comment text and time plus a
 * ClockBean that gives the id and title of the check-in it was written on.
 */
package com.velbevel.snzzxn.signin.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class MyPingLun_Bean extends BaseBean {
    public static class DatalistBean {
        public static class DataBean {
            public String id, content, create_time;
            public ClockBean clock;

            public ClockBean getClock() { return clock; }
        }

        public static class ClockBean {
            public String id, title;

            public String getId() { return id; }
        }
    }
}
