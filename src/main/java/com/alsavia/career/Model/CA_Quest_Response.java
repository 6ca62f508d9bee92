/*
 * Gson target pairing a primitive status with a "result" list of CA_Quest_Result entries, with
 * setters for both.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CA_Quest_Response {

    @SerializedName("status")
    private boolean status;

    /**
     * Null, not empty, when "result" is missing.
     */
    @SerializedName("result")
    private List<CA_Quest_Result> ca_quest_results;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CA_Quest_Result> getCa_quest_results() {
        return ca_quest_results;
    }

    public void setCa_quest_results(List<CA_Quest_Result> ca_quest_results) {
        this.ca_quest_results = ca_quest_results;
    }
}
