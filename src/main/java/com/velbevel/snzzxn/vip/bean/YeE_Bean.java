/*
 * Reply class carrying only what BaseBean declares.
 */
package com.velbevel.snzzxn.vip.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class YeE_Bean extends BaseBean { }
