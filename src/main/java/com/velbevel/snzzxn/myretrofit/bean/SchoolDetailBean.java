package com.velbevel.snzzxn.myretrofit.bean;

public class SchoolDetailBean extends BaseBean { }
