/*
 * Reply that wraps a success flag and the history rows under the JSON key result; Gson fills both.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamHistoryResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Stays null if result is missing from the JSON, while an empty array gives an empty list.
     */
    @SerializedName("result")
    private List<ExamHistoryDetails_Model> examHistoryDetails_models;

    public List<ExamHistoryDetails_Model> getExamHistoryDetails_models() {
        return examHistoryDetails_models;
    }

    public boolean isStatus() {
        return status;
    }

    public void setExamHistoryDetails_models(List<ExamHistoryDetails_Model> examHistoryDetails_models) {
        this.examHistoryDetails_models = examHistoryDetails_models;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
