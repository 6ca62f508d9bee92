/*
 * Gson model of an offline exam's marks, four strings mapped from the annotated keys.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Marks of an offline exam. All counts are text and shown as they come.
 */
public class OfflineMarkModel {
    @SerializedName("correct")
    private String correct;

    @SerializedName("wrong")
    private String wrong;

    @SerializedName("unanswered")
    private String unanswered;

    /**
     * Being text, the score must be parsed before any arithmetic; null when the key is absent.
     */
    @SerializedName("score")
    private String score;

    public String getCorrect() {
        return correct;
    }

    public String getWrong() {
        return wrong;
    }

    public String getUnanswered() {
        return unanswered;
    }

    public String getScore() {
        return score;
    }
}
