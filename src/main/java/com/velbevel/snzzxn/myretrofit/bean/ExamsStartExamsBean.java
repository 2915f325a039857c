/*
 * Describes a started exam: paper info, a record id and question groups. Each Muster heads a list
 * of questions, and each question carries its own options.
 */
package com.velbevel.snzzxn.myretrofit.bean;

import java.util.List;

public class ExamsStartExamsBean extends BaseBean {
    public static class ExamsStartExams {
        public PaperInfo paper_info;
        public String record_id;
        public List<PaperQuestion> paperQuestionList;
    }

    public static class PaperInfo {
        public String id, title, exams_time;
    }

    public static class PaperQuestion {
        public Muster muster;
        public List<QuestionListBean> questionList;
    }

    public static class Muster {
        public String id, type_id, type_text;
    }

    public static class QuestionListBean {
        public String id, type_id, content;
        public List<Option> exams_question_option;
    }

    public static class Option {
        public String id, symbol, content;
        /**
         * The selection state lives on the option object itself. setSelect changes only this flag.
         */
        public boolean isSelect;

        public void setSelect(boolean select) { isSelect = select; }
    }
}
