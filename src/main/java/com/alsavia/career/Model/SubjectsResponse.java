/*
 * Gson maps "result" to subjectsResults, which is null rather than empty when the key is absent,
 * so check it before use; getStatus returns the flag alone.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the subjects under "result".
 */
public class SubjectsResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<SubjectsResult> subjectsResults;

    public boolean getStatus() {
        return status;
    }

    public List<SubjectsResult> getSubjectsResults() {
        return subjectsResults;
    }
}
