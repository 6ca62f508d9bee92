/*
 * Gson model of one subject's result details, with a status flag and a single Subwise_Result.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a status flag and one subject's result details under "result".
 */
public class PrSummeryDetails_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * A single object, not a list; it is null when "result" is missing.
     */
    @SerializedName("result")
    private Subwise_Result subwiseResult;

    public boolean isStatus() {
        return status;
    }

    public Subwise_Result getSubwiseResult() {
        return subwiseResult;
    }
}
