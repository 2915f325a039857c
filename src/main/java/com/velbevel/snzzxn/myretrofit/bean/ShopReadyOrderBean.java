package com.velbevel.snzzxn.myretrofit.bean;

public class ShopReadyOrderBean extends BaseBean { }
