/*
 * Multiple-choice option list that keeps the base drawing and tap forwarding; nothing here changes
 * isSelect, so the owner must toggle it.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.content.Context;

import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean.Option;

import java.util.List;

// 多选题：页面切换各选项的 isSelect
public class ExamsQuestionAdapter1 extends ExamsQuestionAdapter {
    public ExamsQuestionAdapter1(List<Option> list, Context context) { super(list, context); }
}
