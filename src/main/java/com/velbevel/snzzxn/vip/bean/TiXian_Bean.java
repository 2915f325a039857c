/*
 * Response bean with no fields or methods of its own.
 */
package com.velbevel.snzzxn.vip.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class TiXian_Bean extends BaseBean { }
