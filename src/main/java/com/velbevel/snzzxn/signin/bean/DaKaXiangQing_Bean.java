package com.velbevel.snzzxn.signin.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class DaKaXiangQing_Bean extends BaseBean { }
