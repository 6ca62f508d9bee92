/*
 * Gson model of the previous-question districts reply, mapping "status" and the "result" array
 * onto a list.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the previous-question districts under "result".
 */
public class Pq_Districts_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when "result" is missing.
     */
    @SerializedName("result")
    private List<Pq_Districts_Result> pq_districts_results;

    public boolean isStatus() {
        return status;
    }

    public List<Pq_Districts_Result> getPq_districts_results() {
        return pq_districts_results;
    }
}
