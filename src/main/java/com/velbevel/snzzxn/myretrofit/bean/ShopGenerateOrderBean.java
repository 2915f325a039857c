package com.velbevel.snzzxn.myretrofit.bean;

public class ShopGenerateOrderBean extends BaseBean { }
