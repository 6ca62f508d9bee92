/*
 * Gson builds the whole reply at once. The main questions and the extra-time questions share
 * TExamQuestResult, and each list is null rather than empty when its key is absent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Questions of a today's exam under "result", with the exam id the server gave this attempt and the
 * timing state.
 */
public class TExamQuestResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<TExamQuestResult> tExamQuestResults;

    @SerializedName("exam_id")
    private String examId;

    /**
     * A message when the exam is only offline; null or empty otherwise.
     */
    @SerializedName("offline_status")
    private String offlineStatus;

    /**
     * A plain int with no unit stated here. It is 0 when the key is missing, which looks the same
     * as no time left.
     */
    @SerializedName("remaining_time")
    private int remainingTime;

    /**
     * 1 when extra-time questions follow.
     */
    @SerializedName("extra_status")
    private int extraStatus;

    /**
     * Gson fills this whenever the key is present, whatever extraStatus says; parsing does not
     * link the two.
     */
    @SerializedName("extra_time_questions")
    private List<TExamQuestResult> extraTimeQuestions;

    /**
     * Null when the reply has no "message" key.
     */
    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public List<TExamQuestResult> gettExamQuestResults() {
        return tExamQuestResults;
    }

    public String getExamId() {
        return examId;
    }

    public String getOfflineStatus() {
        return offlineStatus;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getExtraStatus() {
        return extraStatus;
    }

    public List<TExamQuestResult> getExtraTimeQuestions() {
        return extraTimeQuestions;
    }

    public String getMessage() {
        return message;
    }
}
