/*
 * Describes one answer-sheet section: a title and a list of entries, each pairing a question
 * number label with an answered flag. It has only plain getters and setters.
 */
package com.velbevel.snzzxn.Exams.examsjson;

import java.util.List;

public class ExamsSheetJson {
    private String title;
    private List<Data> data;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<Data> getData() { return data; }
    public void setData(List<Data> data) { this.data = data; }

    /**
     * One entry; number is a string label and isanswer defaults to false.
     */
    public static class Data {
        private String number;
        private boolean isanswer;

        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public boolean isIsanswer() { return isanswer; }
        public void setIsanswer(boolean isanswer) { this.isanswer = isanswer; }
    }
}
