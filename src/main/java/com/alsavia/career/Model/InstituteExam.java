/*
 * Filled by Gson and read-only. count and totalTime are text, so a missing or non-numeric value
 * makes the callers' Integer.parseInt throw a NumberFormatException.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A model exam of the institute. count and total_time are numbers sent as text; callers parse them
 * with Integer.parseInt.
 */
public class InstituteExam {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private String count;

    @SerializedName("total_time")
    private String totalTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
