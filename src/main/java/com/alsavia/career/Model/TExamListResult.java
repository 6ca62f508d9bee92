/*
 * Gson fills one expired exam from its JSON object. There are no setters, so it is read-only once
 * parsed.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam of the expired exam list: its name, when it ended, questions and duration (minutes).
 */
public class TExamListResult {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Kept as the server's text; nothing here parses it into a time.
     */
    @SerializedName("endtime")
    private String endtime;

    /**
     * 0 when the key is absent.
     */
    @SerializedName("total_ques")
    private int total_ques;

    @SerializedName("duration")
    private int duration;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getTotal_ques() {
        return total_ques;
    }

    public int getDuration() {
        return duration;
    }
}
