package com.alsavia.career.Model;

import d.g.d.b0.b_2;

import java.util.List;

/**
 * Read-only wrapper with a status flag and a list of exam types. The list may be null.
 */
public class ExamHistoryTypesResponse {
    @b_2("status")
    private boolean status;
    @b_2("result")
    private List<ExamHistoryModel> result;

    public List<ExamHistoryModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }
}
