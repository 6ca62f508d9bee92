/*
 * Gson model of one exam entry, holding its id, its name string and an icon string.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * An exam that has previous questions.
 */
public class Pq_Exam_Result {
    /**
     * The JSON key is "pqexam_id"; a missing key gives 0.
     */
    @SerializedName("pqexam_id")
    private int pqexam_id;

    @SerializedName("pqexam")
    private String pqexam;

    @SerializedName("icon")
    private String icon;

    public int getPqexam_id() {
        return pqexam_id;
    }

    public String getPqexam() {
        return pqexam;
    }

    public String getIcon() {
        return icon;
    }
}
