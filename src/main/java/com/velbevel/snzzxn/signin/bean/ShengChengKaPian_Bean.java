/*
 * Reply type with no members of its own beyond BaseBean.
 */
package com.velbevel.snzzxn.signin.bean;

import com.velbevel.snzzxn.myretrofit.bean.BaseBean;

public class ShengChengKaPian_Bean extends BaseBean { }
