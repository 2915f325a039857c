package com.velbevel.snzzxn.myretrofit.bean;

public class ShopGoodsInfoBean extends BaseBean { }
