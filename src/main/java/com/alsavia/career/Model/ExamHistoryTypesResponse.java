/*
 * Reply holding a status flag and the list of exam categories under result, with getters only.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamHistoryTypesResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<ExamHistoryModel> result;

    public List<ExamHistoryModel> getResult() {
        return result;
    }

    public boolean isStatus() {
        return status;
    }
}
