package com.velbevel.snzzxn.myretrofit.bean;

public class CourseDetailBean extends BaseBean { }
