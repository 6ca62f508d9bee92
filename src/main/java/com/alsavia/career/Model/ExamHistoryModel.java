/*
 * One exam category from JSON, made of an int type code, a name and an icon string, all read-only
 * because there are no setters.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class ExamHistoryModel {

    @SerializedName("exam_type")
    private int examType;
    @SerializedName("exam_name")
    private String examName;
    @SerializedName("icon")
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
