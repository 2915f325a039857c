package com.velbevel.snzzxn.myretrofit.bean;

public class LoginBean extends BaseBean { }
