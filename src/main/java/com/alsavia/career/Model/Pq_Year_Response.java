/*
 * Gson model of the previous-question years reply, mapping "status" and the "result" array onto a
 * list.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the previous-question years under "result".
 */
public class Pq_Year_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when "result" is missing.
     */
    @SerializedName("result")
    private List<Pq_Year_Result> pq_year_results;

    public boolean isStatus() {
        return status;
    }

    public List<Pq_Year_Result> getPq_year_results() {
        return pq_year_results;
    }
}
