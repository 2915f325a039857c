/*
 * A response type on BaseBean. Organization matches the home page organization fields.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class HomeOrganizationListBean extends BaseBean {
    public static class Organization {
        public String id, name, logo, address;
    }
}
