/*
 * Gson model of a summary's score and average time, both strings taken from the annotated keys.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Score and average time per question of a summary. Both are text and shown as they come.
 */
public class PracticeSummeryResult {
    @SerializedName("score")
    private String score;

    /**
     * Null when the "avg_time" key is absent.
     */
    @SerializedName("avg_time")
    private String avg_time;

    public String getScore() {
        return score;
    }

    public String getAvg_time() {
        return avg_time;
    }
}
