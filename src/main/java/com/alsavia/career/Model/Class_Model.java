/*
 * One class entry that either Gson builds from a reply or the five-argument constructor builds
 * directly. Each path fills a different set of fields.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

public class Class_Model {

    @SerializedName("heading")
    private String heading;

    /**
     * image and countDown have no annotation, so Gson matches them only by their field names.
     */
    private int image;
    @SerializedName("date")
    private String date;
    private String countDown;

    @SerializedName("id")
    private int id;

    @SerializedName("sub_id")
    private int subId;

    @SerializedName("top_parent")
    private int topParent;

    @SerializedName("thumbnail")
    private String thumb;

    /**
     * Sets only five fields, and the reply-mapped ones such as url, times and audio stay null.
     * Gson does not run this constructor when parsing, because the class has no no-argument
     * constructor.
     */
    public Class_Model(int id, int image, String countDown, String date, String heading) {
        this.id = id;
        this.image = image;
        this.countDown = countDown;
        this.date = date;
        this.heading = heading;
    }

    @SerializedName("video_url")
    private String url;

    /**
     * The start and end times come from the "start_time1" and "end_time1" keys and are kept as
     * text.
     */
    @SerializedName("start_time1")
    private String startTime;

    @SerializedName("end_time1")
    private String endTime;

    @SerializedName("upload_time")
    private String uploadTime;

    @SerializedName("audio")
    private String audioUrl;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getCountDown()
    {
        return countDown;
    }

    public String getDate() {
        return date;
    }

    public String getHeading() {
        return heading;
    }

    public String getUrl() {
        return url;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public int getSubId() {
        return subId;
    }

    public int getTopParent() {
        return topParent;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }
}
