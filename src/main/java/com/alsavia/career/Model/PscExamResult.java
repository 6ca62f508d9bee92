/*
 * Carries the PSC exam shown on the home screen as Gson reads it: the counts, the duration and
 * three time strings. The two date fields feed countdowns, so their text must keep the stated
 * pattern for those countdowns to work. endtime is a separate string, and nothing here gives its
 * pattern.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The PSC exam announced on the home screen.
 */
public class PscExamResult {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Read as an int, so a missing key leaves 0 and a non-numeric value makes Gson fail to parse
     * the whole reply.
     */
    @SerializedName("total_ques")
    private int total_ques;

    @SerializedName("total_mark")
    private int total_mark;

    /**
     * In minutes.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("endtime")
    private String endtime;

    /**
     * Start time as "dd.MM.yyyy, HH:mm:ss"; the home countdown runs to it.
     */
    @SerializedName("date_time")
    private String dateTime;

    /**
     * End time as "dd.MM.yyyy, HH:mm:ss"; the countdown of the ongoing exam runs to it.
     */
    @SerializedName("date_time2")
    private String dateTime2;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal_ques() {
        return total_ques;
    }

    public int getTotal_mark() {
        return total_mark;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTime2() {
        return dateTime2;
    }
}
