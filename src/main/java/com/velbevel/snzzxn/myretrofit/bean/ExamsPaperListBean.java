/*
 * Stands apart from BaseBean: code is an int here and data is a public string. ExamsDataBean
 * describes one paper.
 */
package com.velbevel.snzzxn.myretrofit.bean;

public class ExamsPaperListBean {
    private int code;
    private String msg;
    public String data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }

    public static class ExamsDataBean {
        public String id, title, level, question_num, exams_time;
    }
}
