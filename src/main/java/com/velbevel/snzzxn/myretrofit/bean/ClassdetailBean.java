/*
 * A response type that keeps BaseBean's three string fields unchanged.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ClassdetailBean extends BaseBean { }
