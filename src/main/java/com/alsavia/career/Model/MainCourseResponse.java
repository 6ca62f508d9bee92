/*
 * Gson maps the "result" array onto result; when the key is missing the list is null, and status
 * falls back to false.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the courses under "result".
 */
public class MainCourseResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<MainCourseModel> result;

    public boolean isStatus() {
        return status;
    }

    public List<MainCourseModel> getResult() {
        return result;
    }
}
