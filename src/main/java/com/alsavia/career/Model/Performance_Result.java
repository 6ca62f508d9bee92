/*
 * Gson model of one period's overall performance: the counts are ints, while the score is text.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Overall result of the performance screen for one period: exams taken, answer counts, total
 * score and accuracy (percent of the answered questions that were right).
 */
public class Performance_Result {
    @SerializedName("exams")
    private int exams;

    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("skipped")
    private int skipped;

    /**
     * A String, unlike the counts, so it is kept exactly as sent and must be parsed before any
     * sum.
     */
    @SerializedName("score")
    private String score;

    /**
     * For example, 15 correct and 5 wrong give 75, however many were skipped.
     */
    @SerializedName("accuracy")
    private int accuracy;

    public int getExams() {
        return exams;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getSkipped() {
        return skipped;
    }

    public String getScore() {
        return score;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
