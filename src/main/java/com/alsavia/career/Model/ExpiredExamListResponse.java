/*
 * Same shape as the exam list reply, with a status flag and a result array, but its elements
 * decode as TExamListResult rather than ExamListResult. Both fields have setters, so the flag and
 * the list can be replaced after decoding.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpiredExamListResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<TExamListResult> tExamListResults;

    public List<TExamListResult> gettExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamListResults(List<TExamListResult> tExamListResults) {
        this.tExamListResults = tExamListResults;
    }
}
