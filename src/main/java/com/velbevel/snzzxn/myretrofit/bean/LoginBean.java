/*
 * A response type on BaseBean. Login carries only the returned token string.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class LoginBean extends BaseBean {
    public static class Login {
        public String token;
    }
}
