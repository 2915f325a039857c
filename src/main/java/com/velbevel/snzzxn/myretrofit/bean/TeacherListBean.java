package com.velbevel.snzzxn.myretrofit.bean;

public class TeacherListBean extends BaseBean { }
