package com.velbevel.snzzxn.myretrofit.bean;

public class HomeOrganizationListBean extends BaseBean { }
