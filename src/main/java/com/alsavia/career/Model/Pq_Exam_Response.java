/*
 * Gson model of the previous-question exams reply, mapping "status" and the "result" array onto a
 * list.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps a status flag and the previous-question exams under "result".
 */
public class Pq_Exam_Response {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null when "result" is missing.
     */
    @SerializedName("result")
    private List<Pq_Exam_Result> pq_exam_results;

    public boolean isStatus() {
        return status;
    }

    public List<Pq_Exam_Result> getPq_exam_results() {
        return pq_exam_results;
    }
}
