/*
 * Saved answer for one question; the answer sheet checks its answer string to mark the question as
 * done.
 */
package com.velbevel.snzzxn.Exams.examsjson;

public class ExamsGoAnswerJson {
    public String type_id, question_id, answer;
}
