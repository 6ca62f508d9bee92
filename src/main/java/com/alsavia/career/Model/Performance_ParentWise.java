/*
 * Gson model of one subject row of the performance screen, with a subject name and four int
 * counts.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One subject row of the performance screen: the answer counts and the percent right.
 */
public class Performance_ParentWise {
    @SerializedName("subject")
    private String subject;

    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("skipped")
    private int skipped;

    /**
     * The percentage arrives whole as an int; a missing key reads as 0.
     */
    @SerializedName("percentage")
    private int percentage;

    public String getSubject() {
        return subject;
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

    public int getPercentage() {
        return percentage;
    }
}
