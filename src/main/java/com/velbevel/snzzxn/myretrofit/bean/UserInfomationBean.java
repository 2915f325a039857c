package com.velbevel.snzzxn.myretrofit.bean;

// Not a BaseBean: SetPayPwdActivity tests instanceof BaseBean first.
public class UserInfomationBean {
    private String code, msg, data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }

    public static class UserInfomation {
        public String avatar, nick, phone, balance;
    }
}
