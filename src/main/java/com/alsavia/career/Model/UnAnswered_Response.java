/*
 * Gson maps "result" to unAnswered_results, which is null rather than empty when the key is
 * absent, so check it before iterating; isStatus returns the flag alone.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the skipped questions under "result".
 */
public class UnAnswered_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<UnAnswered_Result> unAnswered_results;

    public boolean isStatus() {
        return status;
    }

    public List<UnAnswered_Result> getUnAnswered_results() {
        return unAnswered_results;
    }
}
