/*
 * Gson model of one year entry, holding its id, the year as text and an icon string.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A year that has previous questions.
 */
public class Pq_Year_Result {
    @SerializedName("pqyear_id")
    private int pqyear_id;

    /**
     * A String, not an int, so it is shown exactly as sent.
     */
    @SerializedName("pqyear")
    private String pqyear;

    @SerializedName("icon")
    private String icon;

    public int getPqyear_id() {
        return pqyear_id;
    }

    public String getPqyear() {
        return pqyear;
    }

    public String getIcon() {
        return icon;
    }
}
