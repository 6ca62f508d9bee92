/*
 * Gson fills the five fields, exposed through getters only. Nothing is parsed here: date and both
 * times stay the server's text, so a malformed value only shows up when the adapter parses it, and
 * link is used as sent.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A live class. date, start_time and end_time are joined by the adapter as "date time" and parsed
 * there.
 */
public class LiveClassResult {
    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    @SerializedName("date")
    private String date;

    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
