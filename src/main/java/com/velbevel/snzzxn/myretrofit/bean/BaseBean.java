/*
 * Common response shape of code, msg and data strings, all readable only through getters because
 * there are no setters.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class BaseBean {
    private String code, msg, data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public String getData() { return data; }
}
