package com.alsavia.career.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Read-only wrapper. The field prefix "t" is kept, but the list holds ExamListResult, not
 * TExamListResult.
 */
public class ExamListResponse {
    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<ExamListResult> tExamListResults;

    public List<ExamListResult> getExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }
}
