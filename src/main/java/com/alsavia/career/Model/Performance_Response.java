/*
 * Gson model of the performance reply. It nests one overall Performance_Result under "result" and
 * one Performance_ParentWise row per subject under "parentwise".
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the performance call (Performance/performance): the overall result of the period and
 * one row per subject.
 */
public class Performance_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private Performance_Result result;

    /**
     * Null when "parentwise" is missing; the rows are not linked to "result" in any way.
     */
    @SerializedName("parentwise")
    private List<Performance_ParentWise> parentWise;

    public boolean isStatus() {
        return status;
    }

    public Performance_Result getResult() {
        return result;
    }

    public List<Performance_ParentWise> getParentWise() {
        return parentWise;
    }
}
