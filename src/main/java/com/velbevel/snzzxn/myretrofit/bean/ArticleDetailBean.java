package com.velbevel.snzzxn.myretrofit.bean;

public class ArticleDetailBean extends BaseBean { }
