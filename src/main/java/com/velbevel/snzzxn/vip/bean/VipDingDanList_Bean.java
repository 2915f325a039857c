/*
 * Reply class that only extends BaseBean, declaring no members.
 */
package com.velbevel.snzzxn.vip.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class VipDingDanList_Bean extends BaseBean { }
