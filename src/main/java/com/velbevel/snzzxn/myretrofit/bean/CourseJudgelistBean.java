/*
 * A response type that adds nothing to BaseBean's code, msg and data.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class CourseJudgelistBean extends BaseBean { }
