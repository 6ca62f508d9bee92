package com.alsavia.career.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Unlike ExamListResponse, this holds TExamListResult elements, and its accessors keep the "t"
 * prefix in their names.
 */
public class ExpiredExamListResponse {

    @b_2("status")
    private boolean status;
    @b_2("result")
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
