package com.velbevel.snzzxn.myretrofit.bean;

public class TeacherDetailBean extends BaseBean { }
