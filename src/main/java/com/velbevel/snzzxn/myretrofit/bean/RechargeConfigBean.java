/*
 * RechargeConfig lists the money amounts as strings, plus one content text.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class RechargeConfigBean extends BaseBean {
    public static class RechargeConfig {
        public List<String> money;
        public String content;
    }
}
