/*
 * Gson fills one exam of the day. physicalType decides how the exam can be taken, and the counts
 * and duration describe it.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam of today's exam list.
 */
public class TodayExamList {
    @SerializedName("id")
    private int id;

    /**
     * 1 asks online or physical, 3 is physical only.
     */
    @SerializedName("physical_type")
    private int physicalType;

    @SerializedName("total_ques")
    private int total_ques;

    @SerializedName("total_mark")
    private int total_mark;

    /**
     * In minutes.
     */
    @SerializedName("duration")
    private int duration;

    /**
     * Text as sent; nothing here parses it.
     */
    @SerializedName("endtime")
    private String endtime;

    public int getId() {
        return id;
    }

    /**
     * Returned raw; values other than 1 and 3 pass through unchecked.
     */
    public int getPhysicalType() {
        return physicalType;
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
}
