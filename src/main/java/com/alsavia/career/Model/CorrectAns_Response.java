/*
 * Gson target pairing a primitive status with a "result" list of CorrectAns_Result entries,
 * exposed through getWrongAns_results and setWrongAns_results.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorrectAns_Response {

    @SerializedName("status")
    private boolean status;

    /**
     * Null, not empty, when "result" is missing.
     */
    @SerializedName("result")
    private List<CorrectAns_Result> wrongAns_results;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CorrectAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }

    public void setWrongAns_results(List<CorrectAns_Result> wrongAns_results) {
        this.wrongAns_results = wrongAns_results;
    }
}
