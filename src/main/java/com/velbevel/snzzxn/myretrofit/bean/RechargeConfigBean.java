package com.velbevel.snzzxn.myretrofit.bean;

public class RechargeConfigBean extends BaseBean { }
