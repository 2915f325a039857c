package com.velbevel.snzzxn.myretrofit.bean;

public class ArticleGetListBean extends BaseBean { }
