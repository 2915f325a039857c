/*
 * Reply type that adds no fields to BaseBean.
 */
package com.velbevel.snzzxn.vip.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class KeChengV2VipList_Bean extends BaseBean { }
