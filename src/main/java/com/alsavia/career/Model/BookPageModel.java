/*
 * Serializable entry for one book page. The page number and exam id arrive as text, while the exam
 * type is an int.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookPageModel implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("page_no")
    private String pageNo;

    @SerializedName("exam_id")
    private String examId;

    /**
     * Reads 0 when "exam_type" is absent.
     */
    @SerializedName("exam_type")
    private int examType;

    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }

    public String getExamId() {
        return examId;
    }

    public int getExamType() {
        return examType;
    }

    public String getName() {
        return name;
    }

    public String getPageNo() {
        return pageNo;
    }
}
