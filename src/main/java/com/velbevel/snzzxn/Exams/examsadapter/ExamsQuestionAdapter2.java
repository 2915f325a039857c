/*
 * True/false option list that keeps the base drawing, tap forwarding and setClick_position
 * unchanged.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean.Option;

import java.util.List;

// 判断题
public class ExamsQuestionAdapter2 extends ExamsQuestionAdapter {
    public ExamsQuestionAdapter2(List<Option> list, Context context) { super(list, context); }
}
