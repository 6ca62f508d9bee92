/*
 * Gson fills one object from "result" and a list from "parentwise". Both reuse the practice
 * summary types, so exam history and practice summaries share one shape. Either is null when its
 * key is missing.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * History of a today's exam: the parent-wise results and the overall result.
 */
public class TExamHistory_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("parentwise")
    private List<PracticeResult_Parentwise> practiceResult_parentwises;

    @SerializedName("result")
    private PracticeSummeryResult tExamHistory_result;

    public boolean isStatus() {
        return status;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public PracticeSummeryResult gettExamHistory_result() {
        return tExamHistory_result;
    }
}
