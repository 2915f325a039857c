package com.velbevel.snzzxn.myretrofit.bean;

// Not a BaseBean: SettingActivity tests instanceof BaseBean first.
public class HomeConfigureBean {
    private String code, msg, data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }

    public static class Data {
        public String contact, helpUrl, aboutUrl;
    }
}
