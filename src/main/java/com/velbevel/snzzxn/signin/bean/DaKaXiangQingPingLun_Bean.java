/*
 * Reply type whose nested DataBean holds one comment: id, content, create_time and nick, all as
 * strings.
 */
package com.velbevel.snzzxn.signin.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class DaKaXiangQingPingLun_Bean extends BaseBean {
    public static class DataBean {
        public String id, content, create_time, nick;
    }
}
