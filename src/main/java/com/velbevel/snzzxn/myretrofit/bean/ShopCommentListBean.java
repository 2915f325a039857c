package com.velbevel.snzzxn.myretrofit.bean;

public class ShopCommentListBean extends BaseBean { }
