/*
 * Gson model of a submitted practice or exam summary. It holds two lists, one overall result
 * object, an offline message and a level code, and each can be missing independently. An empty or
 * null offline message is what tells the reply apart from the online summary case.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Summary of a submitted practice or exam: the parent-wise lists, the overall result and a result
 * level.
 */
public class PracticeSummeryResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * A message when the exam cannot be summarised online; null or empty otherwise.
     */
    @SerializedName("offline_status")
    private String offlineStatus;

    /**
     * Rows per question; distinct from "parent", which maps to PracticeSummery_Parent.
     */
    @SerializedName("parentwise")
    private List<PracticeResult_Parentwise> practiceResult_parentwises;

    @SerializedName("parent")
    private List<PracticeSummery_Parent> practiceSummeryParents;

    /**
     * Null when the key is missing, so guard before reading the score or average time.
     */
    @SerializedName("result")
    private PracticeSummeryResult practiceSummeryResult;

    /**
     * 1 (Very Weak) to 6 (Excellent).
     */
    @SerializedName("result_status")
    private int result_status;

    public boolean isStatus() {
        return status;
    }

    public String getOfflineStatus() {
        return offlineStatus;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public List<PracticeSummery_Parent> getPracticeSummeryParents() {
        return practiceSummeryParents;
    }

    public PracticeSummeryResult getPracticeSummeryResult() {
        return practiceSummeryResult;
    }

    public int getResult_status() {
        return result_status;
    }
}
