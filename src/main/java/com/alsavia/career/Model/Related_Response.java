/*
 * Gson maps the "result" array to related_results, which is null rather than empty when the key is
 * missing; isStatus reads the flag alone.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the related answers under "result".
 */
public class Related_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Related_Result> related_results;

    public boolean isStatus() {
        return status;
    }

    public List<Related_Result> getRelated_results() {
        return related_results;
    }
}
