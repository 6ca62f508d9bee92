/*
 * Gson model of the subject-wise results reply, mapping "result" onto a list of Subwise_Result.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the subject-wise results under "result".
 */
public class PrSummerySubDetails_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Uses the same element class as the single-subject details reply.
     */
    @SerializedName("result")
    private List<Subwise_Result> subwiseResults;

    public boolean isStatus() {
        return status;
    }

    public List<Subwise_Result> getSubwiseResults() {
        return subwiseResults;
    }
}
