/*
 * Gson fills it from the reply; the getter is isStatus here, not getStatus as in the other
 * responses, and a missing "result" leaves the list null.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the wrongly answered questions under "result".
 */
public class WrongAns_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<WrongAns_Result> wrongAns_results;

    public boolean isStatus() {
        return status;
    }

    public List<WrongAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }
}
