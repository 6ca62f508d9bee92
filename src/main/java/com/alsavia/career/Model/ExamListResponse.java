/*
 * Reply holding a status flag and exam entries under result; the field is named tExamListResults
 * but its getter is getExamListResults.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamListResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<ExamListResult> tExamListResults;

    public List<ExamListResult> getExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }
}
