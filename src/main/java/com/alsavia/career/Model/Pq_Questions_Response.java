/*
 * Gson model of one page of previous questions, with two int totals for the whole paper alongside
 * the page.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and a page of previous questions under "result", with the paper's deleted
 * question count and total mark.
 */
public class Pq_Questions_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Holds only the questions of this reply, so its size need not match any paper-wide total.
     */
    @SerializedName("result")
    private List<Pq_Questions_Result> pq_questions_results;

    /**
     * A paper-wide count, not limited to this page; it reads 0 when the key is missing.
     */
    @SerializedName("deleted_questions")
    private int deleted_questions;

    /**
     * A whole number as an int; a missing key reads as 0.
     */
    @SerializedName("total_mark")
    private int total_mark;

    public boolean isStatus() {
        return status;
    }

    public List<Pq_Questions_Result> getPq_questions_results() {
        return pq_questions_results;
    }

    public int getDeleted_questions() {
        return deleted_questions;
    }

    public int getTotal_mark() {
        return total_mark;
    }
}
