/*
 * Filled by Gson and read-only. date stays the raw text the server sends, with no parsing here,
 * and id is 0 when absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam of the institute's exam list (Question/exams_list): id, name and date.
 */
public class ExamListResult {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("date")
    private String date;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
