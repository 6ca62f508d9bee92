package com.alsavia.career.Model;

import d.g.d.b0.b_2;

/**
 * One exam category entry, read-only. examType defaults to 0 when the value is absent.
 */
public class ExamHistoryModel {

    @b_2("exam_type")
    private int examType;
    @b_2("exam_name")
    private String examName;
    @b_2("icon")
    private String icon;



    public String getExamName() {
        return examName;
    }

    public int getExamType() {
        return examType;
    }

    public String getIcon() {
        return icon;
    }
}
