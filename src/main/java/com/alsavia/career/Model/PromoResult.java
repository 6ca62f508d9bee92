/*
 * Holds one promo item as Gson reads it from the home reply: an id, a heading, a description, a
 * thumbnail and a video url. There are no setters, so the item is read-only once parsed.
 */
package com.alsavia.career.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One promo video of the home screen.
 */
public class PromoResult {
    @SerializedName("id")
    private int id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * Mapped from the "video_url" key, and left null when the reply has no such key.
     */
    @SerializedName("video_url")
    private String video_url;

    public int getId() {
        return id;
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
}
