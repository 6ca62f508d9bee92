/*
 * Gson builds one per element of a VideosResponse's "result" array; every field is read-only
 * except the bookmark state.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One video with its bookmark state.
 */
public class VideosResult {
    @SerializedName("id")
    private int id;

    /**
     * Parsed from "sub_id" by its annotation, so renaming the Java field leaves parsing intact.
     */
    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("video_url")
    private String video_url;

    /**
     * 1 when bookmarked; the bookmark listener flips it locally.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getId() {
        return id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    /**
     * Changes only this object; nothing here sends the new value to the server, so the next fetch
     * brings new objects with the server's value.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
