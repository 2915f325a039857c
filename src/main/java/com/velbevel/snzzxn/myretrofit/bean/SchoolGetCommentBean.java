/*
 * A response type with no members of its own beyond BaseBean.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class SchoolGetCommentBean extends BaseBean { }
