package com.velbevel.snzzxn.myretrofit.bean;

public class ShopGoodsListBean extends BaseBean { }
