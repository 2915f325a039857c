/*
 * Holds one answer as strings: the chosen option's id and the answer content, with plain
 * accessors.
 */
package com.velbevel.snzzxn.Exams.examsjson;

public class ExamsAnswerJson {
    private String option_id, content;

    public String getOption_id() { return option_id; }
    public void setOption_id(String option_id) { this.option_id = option_id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
