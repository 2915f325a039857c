package com.velbevel.snzzxn.myretrofit.bean;

public class ShopCouponListBean extends BaseBean { }
