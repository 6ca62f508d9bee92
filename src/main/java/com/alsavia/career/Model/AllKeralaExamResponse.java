/*
 * Gson target for an exam list reply, with a primitive status flag and setters for both fields.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllKeralaExamResponse {

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Mapped even though it is declared after the accessors. A reply without "result" leaves the
     * list null, not empty.
     */
    @SerializedName("result")
    private List<AllKeralaExamResult> allKeralaExamResults;

    public List<AllKeralaExamResult> getAllKeralaExamResults() {
        return allKeralaExamResults;
    }


    public void setAllKeralaExamResults(List<AllKeralaExamResult> allKeralaExamResults) {
        this.allKeralaExamResults = allKeralaExamResults;
    }
}
