/*
 * Gson maps the reply's "result" array onto qnAResults.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and a page of questions and answers under "result".
 */
public class QnAResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * This is null, not empty, when the reply has no "result" key, so check it before iterating.
     */
    @SerializedName("result")
    private List<QnAResult> qnAResults;

    public boolean getStatus() {
        return status;
    }

    public List<QnAResult> getQnAResults() {
        return qnAResults;
    }
}
