/*
 * Gson fills status, result and message from one reply. Callers must handle result being empty,
 * and also null, since Gson leaves it null when the key is missing.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the today's exam list call (Physical_exam/today_exam_list): the exams of the day,
 * online and physical alike, or a message when there is none.
 */
public class TExamListResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("result")
    private List<TodayExamList> result;
    /**
     * Null when the reply has no "message" key.
     */
    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public List<TodayExamList> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
